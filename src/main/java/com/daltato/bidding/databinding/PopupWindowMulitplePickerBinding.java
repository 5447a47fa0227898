/*
 * Holds the views of the multiple-picker popup (a list, a title, and cancel and confirm texts) and
 * its two inputs, a hint string and a PickerActions listener. inflate builds the layout detached
 * from any parent and returns the matching binding. The setters are left to the concrete binding,
 * which schedules the redraw.
 */
package com.daltato.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.bidding.R;
import com.daltato.bidding.widget.MultiplePickerBuilder;

public abstract class PopupWindowMulitplePickerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected String mHint;

    /**
     * Receives the cancel and confirm clicks once the concrete binding attaches it in a bind.
     */
    @Bindable
    protected MultiplePickerBuilder.PickerActions mPickerListener;

    protected PopupWindowMulitplePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    public abstract void setHint(@Nullable String hint);

    @Nullable
    public String getHint() {
        return mHint;
    }

    public abstract void setPickerListener(@Nullable MultiplePickerBuilder.PickerActions pickerListener);

    @Nullable
    public MultiplePickerBuilder.PickerActions getPickerListener() {
        return mPickerListener;
    }

    @NonNull
    public static PopupWindowMulitplePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false leaves placing the root to the caller; the
        // default DataBindingComponent is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_window_mulitple_picker, null, false, DataBindingUtil.getDefaultComponent());
    }
}
