/*
 * Draws one second-level area row from an ItemData by the same steps as the first-level row.
 * setPickerBuilder stores the item and sets bit 1, invalidateAll sets bit 2, and executeBindings
 * copies the display name into tvArea and marks it selected when the item is picked.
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

import com.daltato.bidding.widget.areaselector.MultipleAreaPickerBuilder;

/**
 * Binding for one city of the area picker: its text, drawn as selected while it is picked.
 */
public class LayoutMultipleAreaPickerLevel2BindingImpl extends LayoutMultipleAreaPickerLevel2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutMultipleAreaPickerLevel2BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LayoutMultipleAreaPickerLevel2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The root frame is at index 0 and tvArea at index 1, out of two tagged slots.
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPickerBuilder(@Nullable MultipleAreaPickerBuilder.ItemData pickerBuilder) {
        this.mPickerBuilder = pickerBuilder;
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
        MultipleAreaPickerBuilder.ItemData pickerBuilder = this.mPickerBuilder;
        String text = null;
        boolean picked = false;
        // The item is read only under mask 3, the item bit or the redraw-all bit. For example,
        // setPickerBuilder after construction leaves 3, so both name and picked state are taken; a
        // null item gives a null text and false.
        if ((dirtyFlags & 3) != 0 && pickerBuilder != null) {
            text = pickerBuilder.getDisplayName();
            picked = pickerBuilder.isPicked();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvArea, text);
            // A picked item leaves the text selected until a later bind with an unpicked or null
            // item clears it.
            this.tvArea.setSelected(picked);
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
            // Keeps only the redraw-all bit, which mask 3 includes, so the next bind redraws the
            // row whatever else was pending.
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
