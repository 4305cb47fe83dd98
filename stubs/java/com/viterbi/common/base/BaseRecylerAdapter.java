/*
 * Adapter over the caller's list that inflates one layout per item and leaves filling each item to
 * bind.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's list adapter. */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> mDatas;
    private final int layoutId;
    private OnItemClickLitener<T> mOnItemClickLitener;

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T data);
    }

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId) {
        this.mDatas = list;
        this.layoutId = layoutId;
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> listener) {
        mOnItemClickLitener = listener;
    }

    public void addAllAndClear(List<T> list) {
        // A copy, as the caller may hand in this very list.
        List<T> items = new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    protected abstract void bind(View view, int position, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = mDatas.get(position);
        if (mOnItemClickLitener != null) {
            // Set only when a listener was registered before the view is bound.
            holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v, position, item));
        }
        bind(holder.itemView, position, item);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
