package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.model.entity.BiddingInfo;

public abstract class ItemHomeListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected BiddingInfo mInfo;

    protected ItemHomeListBinding(Object obj, View view2, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view2, i);
        this.tvArea = textView;
        this.tvStatus = textView2;
        this.tvTime = textView3;
        this.tvTitle = textView4;
    }

    public abstract void setInfo(@Nullable BiddingInfo info);

    @Nullable
    public BiddingInfo getInfo() {
        return mInfo;
    }
}
