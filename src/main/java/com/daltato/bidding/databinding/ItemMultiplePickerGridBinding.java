/*
 * Exposes the TextView of one cell in the multiple-picker grid and holds the
 * MultiplePickerBuilder.ItemData it shows. The subclass supplies setPicker to store the item and
 * mark the cell dirty, and getPicker returns it.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.widget.MultiplePickerBuilder;

public abstract class ItemMultiplePickerGridBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPicker;

    /**
     * Null until setPicker is called, and getPicker hands it back unchanged.
     */
    @Bindable
    protected MultiplePickerBuilder.ItemData mPicker;

    protected ItemMultiplePickerGridBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPicker = tvPicker;
    }

    public abstract void setPicker(@Nullable MultiplePickerBuilder.ItemData picker);

    @Nullable
    public MultiplePickerBuilder.ItemData getPicker() {
        return mPicker;
    }
}
