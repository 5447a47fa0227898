package com.daltato.bidding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.daltato.bidding.model.entity.BiddingEntity;

public abstract class IncludeBiddingInfoBasicBinding extends ViewDataBinding {

    @NonNull
    public final XUILinearLayout rootLayout;

    @Bindable
    protected BiddingEntity biddingEntity;

    protected IncludeBiddingInfoBasicBinding(Object obj, View view2, int i, XUILinearLayout xUILinearLayout) {
        super(obj, view2, i);
        this.rootLayout = xUILinearLayout;
    }

    public abstract void setBiddingEntity(@Nullable BiddingEntity biddingEntity);
}
