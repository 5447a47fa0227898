/*
 * Abstract base for the change-phone binding. It keeps the commit button, the phone and code boxes
 * and the send-code text as final fields, filled once by the constructor, and the bindable view
 * model that a subclass stores through setVm.
 */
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

    /**
     * Null until setVm runs; the subclass reads the boxes from it and writes edits back to it.
     */
    @Bindable
    protected UsercenterViewModel mVm;

    protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, EditText etCode, EditText etPhone, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvSendCode = tvSendCode;
    }

    public abstract void setVm(@Nullable UsercenterViewModel vm);
}
