package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.daltato.bidding.model.entity.BiddingEntity;

public abstract class IncludeBiddingInfoHeadNewBinding extends ViewDataBinding {

    @NonNull
    public final XUILinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected BiddingEntity biddingEntity;

    protected IncludeBiddingInfoHeadNewBinding(Object obj, View view2, int i, XUILinearLayout xUILinearLayout, TextView textView) {
        super(obj, view2, i);
        this.rootLayout = xUILinearLayout;
        this.titleView = textView;
    }

    public abstract void setBiddingEntity(@Nullable BiddingEntity biddingEntity);
}
