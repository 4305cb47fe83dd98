package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/** Stand-in for the maker's item click listener. */
public interface BaseAdapterOnClick {
    void baseOnClick(View v, int position, Object data);
}
