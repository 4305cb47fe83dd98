package com.viterbi.common.widget.view;

/** Stand-in for the maker's grid spacing: half of it around each cell. */
public class GridSpacesItemDecoration extends ItemDecorationPading {
    public GridSpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing / 2);
    }
}
