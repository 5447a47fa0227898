/*
 * Exposes the single TextView of a city row and holds the area item it shows. A subclass supplies
 * setAreaItem, which stores the item for getAreaItem to return and marks the row for a rebind.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.widget.AreaSelectView;

public abstract class ItemHomeBiddingAreaLevel2Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvArea;

    /**
     * Null until setAreaItem is called, and the getter hands back this field unchanged.
     */
    @Bindable
    protected AreaSelectView.ItemData mAreaItem;

    protected ItemHomeBiddingAreaLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArea = tvArea;
    }

    public abstract void setAreaItem(@Nullable AreaSelectView.ItemData areaItem);

    @Nullable
    public AreaSelectView.ItemData getAreaItem() {
        return mAreaItem;
    }
}
