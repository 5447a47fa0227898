package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectPeriodBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPeriod;

    @Bindable
    protected String mPeriod;

    protected ItemSelectPeriodBinding(Object obj, View view2, int i, TextView textView) {
        super(obj, view2, i);
        this.tvPeriod = textView;
    }

    public abstract void setPeriod(@Nullable String period);

    @Nullable
    public String getPeriod() {
        return mPeriod;
    }
}
