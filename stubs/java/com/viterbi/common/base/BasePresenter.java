package com.viterbi.common.base;

/** Stand-in for the maker's presenter base. */
public interface BasePresenter {
}
