package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.widget.areaselector.MultipleAreaPickerBuilder;

public abstract class LayoutMultipleAreaPickerLevel1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvArea;

    @Bindable
    protected MultipleAreaPickerBuilder.ItemData mPickerBuilder;

    protected LayoutMultipleAreaPickerLevel1Binding(Object obj, View view2, int i, TextView textView) {
        super(obj, view2, i);
        this.tvArea = textView;
    }

    public abstract void setPickerBuilder(@Nullable MultipleAreaPickerBuilder.ItemData pickerBuilder);

    @Nullable
    public MultipleAreaPickerBuilder.ItemData getPickerBuilder() {
        return mPickerBuilder;
    }
}
