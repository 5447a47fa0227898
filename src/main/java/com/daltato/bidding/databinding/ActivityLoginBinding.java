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

    @Bindable
    protected LoginViewModel mViewModel;

    protected ActivityLoginBinding(Object obj, View view2, int i, Button button, EditText editText,
            EditText editText2, AppCompatImageView appCompatImageView, LinearLayout linearLayout,
            LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3,
            TextView textView4) {
        super(obj, view2, i);
        this.btnLogin = button;
        this.captchaEdit = editText;
        this.phoneEdit = editText2;
        this.imgShowPassword = appCompatImageView;
        this.llLoginPassword = linearLayout;
        this.llLoginVerifyCode = linearLayout2;
        this.tvForgetPwd = textView;
        this.tvLoginType = textView2;
        this.tvLoginToRegister = textView3;
        this.tvSendCode = textView4;
    }

    public abstract void setVm(@Nullable LoginViewModel vm);

    @Nullable
    public LoginViewModel getVm() {
        return mViewModel;
    }
}
