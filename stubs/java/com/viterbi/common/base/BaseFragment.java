/*
 * Inflates the layout, builds the binding from the first type argument through its View
 * constructor, then calls initView and bindEvent.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;

/** Stand-in for the maker's fragment base, with no loading dialog. */
public abstract class BaseFragment<B, P extends BasePresenter> extends Fragment {
    protected B binding;
    protected P presenter;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(onSetLayoutId(), container, false);
        try {
            // The cast works only for a direct generic subclass.
            binding = ((Class<B>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        initView();
        bindEvent();
        return view;
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void showLoadingDialog() {
    }

    protected void hideLoadingDialog() {
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
