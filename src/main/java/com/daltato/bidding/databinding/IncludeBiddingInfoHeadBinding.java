package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.model.entity.BiddingEntity;
import com.daltato.bidding.widget.ImageTextView;

public abstract class IncludeBiddingInfoHeadBinding extends ViewDataBinding {

    @NonNull
    public final ImageTextView areaView;

    @NonNull
    public final TextView timeView;

    @Bindable
    protected BiddingEntity biddingEntity;

    @NonNull
    public final TextView titleView;

    protected IncludeBiddingInfoHeadBinding(Object obj, View view2, int i, ImageTextView imageTextView, TextView textView, TextView textView2) {
        super(obj, view2, i);
        this.areaView = imageTextView;
        this.timeView = textView;
        this.titleView = textView2;
    }

    public abstract void setBiddingEntity(@Nullable BiddingEntity biddingEntity);
}
