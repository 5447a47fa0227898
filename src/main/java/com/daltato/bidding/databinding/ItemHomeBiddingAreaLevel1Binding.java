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

    @Bindable
    protected AreaSelectView.ItemData areaItem;

    protected ItemHomeBiddingAreaLevel1Binding(Object obj, View view2, int i, ImageView imageView, TextView textView) {
        super(obj, view2, i);
        this.iconView = imageView;
        this.nameView = textView;
    }

    public abstract void setAreaItem(@Nullable AreaSelectView.ItemData itemData);
}
