/*
 * Exposes the keyword row's TextView and holds the MultiplePickerBuilder.ItemData it shows. The
 * subclass supplies setPickerItem, which stores the item that getPickerItem returns and marks the
 * row for a rebind.
 */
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

    /**
     * Null until setPickerItem is called, and the getter returns it unchanged.
     */
    @Bindable
    protected MultiplePickerBuilder.ItemData mPickerItem;

    protected ItemHomeKeyWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvKeyword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvKeyword = tvKeyword;
    }

    public abstract void setPickerItem(@Nullable MultiplePickerBuilder.ItemData pickerItem);

    @Nullable
    public MultiplePickerBuilder.ItemData getPickerItem() {
        return mPickerItem;
    }
}
