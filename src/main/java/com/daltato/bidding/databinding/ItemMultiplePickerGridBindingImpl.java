/*
 * Shows one cell of the multiple-picker grid from a MultiplePickerBuilder.ItemData, in the same
 * way as the flow chip binding. setPicker stores the item and raises dirty bit 1, and the
 * constructor's invalidateAll raises bit 2. The rebind that requestRebind schedules runs
 * executeBindings, which copies and clears the bits under the lock, then writes the text and
 * picked flag to tvPicker.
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

import com.daltato.bidding.widget.MultiplePickerBuilder;

/**
 * Binding for one cell of the multiple picker grid: its text, drawn as selected while it is picked.
 */
public class ItemMultiplePickerGridBindingImpl extends ItemMultiplePickerGridBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a changed item and bit 2 a full refresh, and the field is guarded by this
     * object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    public ItemMultiplePickerGridBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemMultiplePickerGridBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with 2,
        // which is the value the first pass sees.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPicker.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPicker(@Nullable MultiplePickerBuilder.ItemData picker) {
        this.mPicker = picker;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The view is not touched here because requestRebind defers the write, so repeated calls
        // before the frame cost one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MultiplePickerBuilder.ItemData picker = this.mPicker;
        String text = null;
        boolean picked = false;
        if ((dirtyFlags & 3) != 0 && picker != null) {
            text = picker.getText();
            picked = picker.isPicked();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvPicker, text);
            this.tvPicker.setSelected(picked);
        }
    }

    /**
     * Returns true while any bit is pending, from construction until the first pass and again
     * after each setPicker.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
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
     * Returns false for every id, so only setPicker sets the item.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
