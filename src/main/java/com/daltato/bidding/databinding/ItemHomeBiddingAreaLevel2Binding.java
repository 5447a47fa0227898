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

    @Bindable
    protected AreaSelectView.ItemData mAreaItem;

    protected ItemHomeBiddingAreaLevel2Binding(Object obj, View view2, int i, TextView textView) {
        super(obj, view2, i);
        this.tvArea = textView;
    }

    public abstract void setAreaItem(@Nullable AreaSelectView.ItemData areaItem);

    @Nullable
    public AreaSelectView.ItemData getAreaItem() {
        return mAreaItem;
    }
}
