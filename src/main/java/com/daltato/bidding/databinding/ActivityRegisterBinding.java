/*
 * Holds typed references to the registration screen's views and the bindable view model. Code that
 * owns a binding reaches the views through these fields, while the concrete subclass supplies the
 * views and fills in the view model.
 */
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
    /**
     * Read by the subclass on each rebind and by its text listeners when they copy edits back. It
     * may be null, in which case edits are not stored.
     */
    @Bindable
    protected RegisterViewModel viewModel;
    @NonNull
    public final Button registerButton;

    @NonNull
    public final LinearLayout formLayout;

    /**
     * The parameter order differs from the field order, and subclasses must pass the views in this
     * parameter order.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button registerButton, EditText phoneEditText, EditText passwordEditText, EditText codeEditText, AppCompatImageView backImageView, LinearLayout formLayout, TextView agreementTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.phoneEditText = phoneEditText;
        this.passwordEditText = passwordEditText;
        this.codeEditText = codeEditText;
        this.backImageView = backImageView;
        this.formLayout = formLayout;
        this.agreementTextView = agreementTextView;
    }
}
