package com.viterbi.basecore;

/** Stand-in for the ad service's interstitial keys. */
public interface IL1Iii_2 {
    String I1I = "I1I";
    String ILil = "ILil";
}
