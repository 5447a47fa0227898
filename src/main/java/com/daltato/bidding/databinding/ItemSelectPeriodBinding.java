/*
 * Holds the single text of a period row and the period string it shows; the concrete binding
 * stores the string and schedules the redraw.
 */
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

    /**
     * Read back by getPeriod and written only through setPeriod.
     */
    @Bindable
    protected String mPeriod;

    protected ItemSelectPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPeriod = tvPeriod;
    }

    public abstract void setPeriod(@Nullable String period);

    @Nullable
    public String getPeriod() {
        return mPeriod;
    }
}
