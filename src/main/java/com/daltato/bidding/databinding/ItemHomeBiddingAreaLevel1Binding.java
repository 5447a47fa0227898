/*
 * Holds the icon and name views of a first-level area list item together with the bindable area
 * item they display. Subclasses implement setAreaItem.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.widget.AreaSelectView;

public abstract class ItemHomeBiddingAreaLevel1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    /**
     * Area item last passed to setAreaItem, which may be null.
     */
    @Bindable
    protected AreaSelectView.ItemData areaItem;

    protected ItemHomeBiddingAreaLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
    }

    public abstract void setAreaItem(@Nullable AreaSelectView.ItemData itemData);
}
