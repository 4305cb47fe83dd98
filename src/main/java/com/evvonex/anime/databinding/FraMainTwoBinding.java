/*
 * Looks up the layout's views once from the inflated root; BaseFragment creates this class by
 * reflection through its single View constructor, so that signature must stay.
 */
package com.evvonex.anime.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gysh.djhthh.R;

public class FraMainTwoBinding {
    public final RecyclerView recycler;
    public final ViewGroup container;
    private final View tv01;

    public FraMainTwoBinding(View root) {
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
        tv01 = root.findViewById(R.id.tv_01);
    }

    /**
     * Only tv_01 gets the listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        tv01.setOnClickListener(listener);
    }
}
