/*
 * Exposes the TextView of a project-stage row and holds the PeriodSelectView.ItemData it shows.
 * The subclass implements setPeriodItem to store the item and mark the row dirty, and
 * getPeriodItem returns it.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.widget.PeriodSelectView;

public abstract class ItemHomePeriodsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPeriod;

    /**
     * Null until setPeriodItem runs, and a null item is drawn as empty, unselected text.
     */
    @Bindable
    protected PeriodSelectView.ItemData mPeriodItem;

    protected ItemHomePeriodsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPeriod = tvPeriod;
    }

    public abstract void setPeriodItem(@Nullable PeriodSelectView.ItemData periodItem);

    @Nullable
    public PeriodSelectView.ItemData getPeriodItem() {
        return mPeriodItem;
    }
}
