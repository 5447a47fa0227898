/*
 * Holds the text of a first-level area row and the picker item it shows; the concrete binding
 * reads the item's display name and picked state into that text.
 */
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

    /**
     * Holds a single ItemData; setPickerBuilder writes it and getPickerBuilder reads it back.
     */
    @Bindable
    protected MultipleAreaPickerBuilder.ItemData mPickerBuilder;

    protected LayoutMultipleAreaPickerLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArea = tvArea;
    }

    public abstract void setPickerBuilder(@Nullable MultipleAreaPickerBuilder.ItemData pickerBuilder);

    @Nullable
    public MultipleAreaPickerBuilder.ItemData getPickerBuilder() {
        return mPickerBuilder;
    }
}
