package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.widget.MultiplePickerBuilder;

public abstract class ItemMultiplePickerFlowBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPicker;

    @Bindable
    protected MultiplePickerBuilder.ItemData mPicker;

    protected ItemMultiplePickerFlowBinding(Object obj, View view2, int i, TextView textView) {
        super(obj, view2, i);
        this.tvPicker = textView;
    }

    public abstract void setPicker(@Nullable MultiplePickerBuilder.ItemData picker);

    @Nullable
    public MultiplePickerBuilder.ItemData getPicker() {
        return mPicker;
    }
}
