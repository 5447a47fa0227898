package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.vm.UsercenterViewModel;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvSendCode;

    @Bindable
    protected UsercenterViewModel mVm;

    protected ActivityChangePhoneBinding(Object obj, View view2, int i, Button button, EditText editText, EditText editText2, TextView textView) {
        super(obj, view2, i);
        this.btnCommit = button;
        this.etCode = editText;
        this.etPhone = editText2;
        this.tvSendCode = textView;
    }

    public abstract void setVm(@Nullable UsercenterViewModel vm);
}
