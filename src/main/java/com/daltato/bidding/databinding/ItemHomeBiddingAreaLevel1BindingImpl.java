/*
 * Shows one province row. setAreaItem stores the ItemData and sets dirty bit 1, and
 * executeBindings writes its name, sets the name view's selected state from its picked flag, and
 * shows the icon while its selected count is above zero. No property id is notified and
 * setVariable accepts none, so the item can only be set by calling setAreaItem directly.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltato.bidding.widget.AreaSelectView;

/**
 * Binding for one province of the subscription area filter: its name, drawn as selected while it
 * is the open province, and a mark while any of its cities is picked.
 */
public class ItemHomeBiddingAreaLevel1BindingImpl extends ItemHomeBiddingAreaLevel1Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found only by id: all three slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeBiddingAreaLevel1BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeBiddingAreaLevel1BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The icon is slot 2 and the name is slot 1.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setAreaItem(@Nullable AreaSelectView.ItemData itemData) {
        this.areaItem = itemData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Unlike the other bindings, no notifyPropertyChanged is sent for this variable.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AreaSelectView.ItemData itemData = this.areaItem;
        String name = null;
        boolean picked = false;
        int selectedCount = 0;
        // A null item leaves name null, picked false and count 0, so the row shows no name, is
        // unselected and has its icon hidden.
        if ((dirtyFlags & 3) != 0 && itemData != null) {
            // Throws NullPointerException if getData() returns null.
            name = itemData.getData().getName();
            picked = itemData.isPicked();
            selectedCount = itemData.getSelectedCount();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
            this.nameView.setSelected(picked);
            // INVISIBLE keeps the icon's space in the row. Example: count 0 hides it, count 2
            // shows it.
            this.iconView.setVisibility(selectedCount > 0 ? View.VISIBLE : View.INVISIBLE);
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
        // Returns false for every id; setAreaItem is the only way to set the item.
        return false;
    }
}
