/*
 * Abstract base for the login binding. It keeps ten views as final fields set once in the
 * constructor, along with a bindable LoginViewModel field, an abstract setVm for subclasses, and
 * getVm to read the field back.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.vm.login.LoginViewModel;

/**
 * Base binding for the login layout. The password box is private to the subclass; the phone and
 * captcha boxes and the views the screen looks up by id are fields here.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText captchaEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final AppCompatImageView imgShowPassword;

    @NonNull
    public final LinearLayout llLoginPassword;

    @NonNull
    public final LinearLayout llLoginVerifyCode;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvLoginType;

    @NonNull
    public final TextView tvLoginToRegister;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Named mViewModel though the setter is setVm; getVm returns this field, so a setVm
     * implementation must assign it for getVm to see the model.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Argument order must match the subclass's casts; swapping two same-typed views, such as the
     * TextViews, would compile yet bind the wrong view.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnLogin, EditText captchaEdit, EditText phoneEdit,
            AppCompatImageView imgShowPassword, LinearLayout llLoginPassword,
            LinearLayout llLoginVerifyCode, TextView tvForgetPwd, TextView tvLoginType,
            TextView tvLoginToRegister, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.captchaEdit = captchaEdit;
        this.phoneEdit = phoneEdit;
        this.imgShowPassword = imgShowPassword;
        this.llLoginPassword = llLoginPassword;
        this.llLoginVerifyCode = llLoginVerifyCode;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLoginType = tvLoginType;
        this.tvLoginToRegister = tvLoginToRegister;
        this.tvSendCode = tvSendCode;
    }

    public abstract void setVm(@Nullable LoginViewModel vm);

    /**
     * Returns mViewModel as stored, null until assigned; it does no lookup of its own.
     */
    @Nullable
    public LoginViewModel getVm() {
        return mViewModel;
    }
}
