/*
 * Puts a period string into tvPeriod. setPeriod stores the string and sets bit 1 of mDirtyFlags,
 * and invalidateAll sets bit 2. executeBindings clears the bits and rewrites the text when either
 * one was set.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for one subscribed period: the period text as it is.
 */
public class ItemSelectPeriodBindingImpl extends ItemSelectPeriodBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    public ItemSelectPeriodBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are two slots: the root frame at 0 and tvPeriod at 1. Both are found by their
        // binding tags, since no view is looked up by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemSelectPeriodBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPeriod.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPeriod(@Nullable String period) {
        this.mPeriod = period;
        // The bit is set under the lock that executeBindings reads and clears it under, so a set
        // during a bind leads to one more bind rather than a lost one.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String period = this.mPeriod;
        // Mask 3 is the period bit plus the redraw-all bit, so either one rewrites the text; a
        // null period clears it.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvPeriod, period);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This drops any pending bits and keeps just the redraw-all bit, which the mask in
            // executeBindings already covers.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
