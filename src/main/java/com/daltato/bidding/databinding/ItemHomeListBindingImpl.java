/*
 * Fills a notice row from one BiddingInfo. setInfo stores the item and sets dirty bit 1, and the
 * constructor's invalidateAll sets bit 2. When the scheduled rebind runs, executeBindings takes
 * the bits under the lock and reads status, area and time text from the item. It hands the whole
 * item to BiddingBindingAdapter.bindTitle for the title and writes the other three views. With no
 * item, every view is emptied.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltato.bidding.model.entity.BiddingInfo;

import binding.BiddingBindingAdapter;

/**
 * Binding for one row of the notice list: the title through the biddingTitleText adapter, then
 * status, area and time.
 */
public class ItemHomeListBindingImpl extends ItemHomeListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots are mapped: the root LinearLayout at 0, then tvTitle at 1, tvStatus at 2,
        // tvArea at 3 and tvTime at 4, as the private constructor casts them.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass order tvArea, tvStatus, tvTime, tvTitle, not the slot
        // order.
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setInfo(@Nullable BiddingInfo info) {
        this.mInfo = info;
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
        BiddingInfo info = this.mInfo;
        String status = null;
        String area = null;
        String time = null;
        // These locals stay null when no item is set, so the setText calls below clear the views
        // rather than keep older text.
        if ((dirtyFlags & 3) != 0 && info != null) {
            status = info.getStatus_txt();
            area = info.getArea_txt();
            time = info.getTime();
        }
        if ((dirtyFlags & 3) != 0) {
            // The title adapter takes a non-null item, so a row without one shows no title.
            if (info != null) {
                BiddingBindingAdapter.bindTitle(this.tvTitle, info);
            } else {
                TextViewBindingAdapter.setText(this.tvTitle, null);
            }
            TextViewBindingAdapter.setText(this.tvStatus, status);
            TextViewBindingAdapter.setText(this.tvArea, area);
            TextViewBindingAdapter.setText(this.tvTime, time);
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
        // Sets bit 2 alone, dropping any pending bit 1. Mask 3 still matches, so the next pass
        // rewrites all four views from the current mInfo.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so the row is filled only through setInfo.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
