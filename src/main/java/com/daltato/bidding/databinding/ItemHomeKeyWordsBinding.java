package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.widget.MultiplePickerBuilder;

public abstract class ItemHomeKeyWordsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvKeyword;

    @Bindable
    protected MultiplePickerBuilder.ItemData mPickerItem;

    protected ItemHomeKeyWordsBinding(Object obj, View view2, int i, TextView textView) {
        super(obj, view2, i);
        this.tvKeyword = textView;
    }

    public abstract void setPickerItem(@Nullable MultiplePickerBuilder.ItemData pickerItem);

    @Nullable
    public MultiplePickerBuilder.ItemData getPickerItem() {
        return mPickerItem;
    }
}
