/*
 * Binds an Industry to its row: setIndustry stores it and marks a dirty bit, and the next rebind
 * copies its name into tvName. mDirtyFlags is shared between the setter and executeBindings; bit 1
 * means the industry changed and bit 2 means everything must be redrawn. The nested list is only
 * located, never bound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.bidding.R;
import com.daltato.bidding.model.entity.Industry;

/**
 * Binding for one industry group: its name over the list that the adapter fills with the group's
 * children.
 */
public class ItemSelectIndustryBindingImpl extends ItemSelectIndustryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The list has no binding tag, so mapBindings finds it by id and puts it at index 2 of
        // three slots; index 0 is the root and index 1 is tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }

    public ItemSelectIndustryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemSelectIndustryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        // This value holds only until invalidateAll below replaces it with the redraw-all bit 2,
        // so the first bind draws every view.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setIndustry(@Nullable Industry industry) {
        this.mIndustry = industry;
        // The bit is set under the same lock that executeBindings reads and clears it under, so a
        // change made during a bind is not erased between the read and the reset.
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
        Industry industry = this.mIndustry;
        String name = null;
        // Mask 3 is the industry bit 1 plus the redraw-all bit 2. For example, setIndustry right
        // after construction leaves 2 | 1 = 3, so the name is read; a null industry leaves name
        // null and clears the text.
        if ((dirtyFlags & 3) != 0 && industry != null) {
            name = industry.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvName, name);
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
