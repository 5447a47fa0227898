package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.vm.ForgotPassViewModel;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvLoginActivity;

    @NonNull
    public final TextView tvSendCode;

    @Bindable
    protected ForgotPassViewModel mVm;

    protected ActivityForgetPasswordBinding(Object obj, View view2, int i, TextView textView, EditText editText, EditText editText2, EditText editText3, TextView textView2, TextView textView3) {
        super(obj, view2, i);
        this.btnCommit = textView;
        this.etCode = editText;
        this.etPassword = editText2;
        this.etPhone = editText3;
        this.tvLoginActivity = textView2;
        this.tvSendCode = textView3;
    }

    public abstract void setVm(@Nullable ForgotPassViewModel vm);
}
