/*
 * Abstract base for the forgotten-password binding. It keeps the commit control, the code,
 * password and phone boxes, and the login and send-code texts as final fields set once in the
 * constructor, with the bindable ForgotPassViewModel stored by setVm.
 */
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
    /**
     * Typed as TextView, not Button, so screen code can call only TextView methods on it.
     */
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

    /**
     * Null until setVm runs.
     */
    @Bindable
    protected ForgotPassViewModel mVm;

    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCommit, EditText etCode, EditText etPassword, EditText etPhone, TextView tvLoginActivity, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.tvLoginActivity = tvLoginActivity;
        this.tvSendCode = tvSendCode;
    }

    public abstract void setVm(@Nullable ForgotPassViewModel vm);
}
