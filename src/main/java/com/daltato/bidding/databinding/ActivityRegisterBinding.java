package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.vm.login.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImageView;
    @NonNull
    public final TextView agreementTextView;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final EditText phoneEditText;
    @Bindable
    protected RegisterViewModel viewModel;
    @NonNull
    public final Button registerButton;

    @NonNull
    public final LinearLayout formLayout;

    protected ActivityRegisterBinding(Object obj, View view2, int i, Button button, EditText editText, EditText editText2, EditText editText3, AppCompatImageView appCompatImageView, LinearLayout linearLayout, TextView textView) {
        super(obj, view2, i);
        this.registerButton = button;
        this.phoneEditText = editText;
        this.passwordEditText = editText2;
        this.codeEditText = editText3;
        this.backImageView = appCompatImageView;
        this.formLayout = linearLayout;
        this.agreementTextView = textView;
    }
}
