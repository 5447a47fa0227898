/*
 * Narrows the library adapter so every subclass must bind each row in convert, and adds a way to
 * empty the whole list at once.
 */
package com.base.base.adpter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The app's list adapter: BRVAH's adapter with its load-more module.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder>
        extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> implements LoadMoreModule {

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected abstract void convert(VH holder, T item);

    /**
     * Clears the list the adapter holds in place, then redraws every row, because removing all
     * items has no finer change to report.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }
}
