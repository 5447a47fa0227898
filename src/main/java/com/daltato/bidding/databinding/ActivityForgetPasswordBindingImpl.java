/*
 * Mirrors three boxes with a ForgotPassViewModel: phone, code and password. setVm stores the model
 * and sets dirty bit 1. executeBindings reads getPhone, getCode and getPassword into the boxes on
 * bit 1 or 2. A full pass (bit 2) attaches one watcher per box, which writes each edit back
 * through setPhone, setCode or setPassword. Values changed inside the model are not watched and
 * show only after another setVm or invalidateAll.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltato.bidding.R;
import com.daltato.bidding.vm.ForgotPassViewModel;

/**
 * Binding for the forgotten-password layout: phone, code and new password are two-way with the
 * view model, which checks and sends them.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One listener per box, each built in the constructor; each reads its own box and ignores the
     * change while no model is set.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged;
    private InverseBindingListener etCodeandroidTextAttrChanged;
    private InverseBindingListener etPasswordandroidTextAttrChanged;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCommit, 4);
        sViewsWithIds.put(R.id.tvLoginActivity, 5);
        sViewsWithIds.put(R.id.tvSendCode, 6);
    }

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityForgetPasswordBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Argument order follows the base constructor, not the slots: commit is slot 4, code 2,
        // password 3, phone 1, login text 5 and send-code text 6.
        super(dataBindingComponent, view, 0, (TextView) bindings[4], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[1], (TextView) bindings[5], (TextView) bindings[6]);
        this.etPhoneandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityForgetPasswordBindingImpl.this.etPhone);
                ForgotPassViewModel vm = ActivityForgetPasswordBindingImpl.this.mVm;
                if (vm != null) {
                    // Each change replaces the stored phone with the whole current box text.
                    vm.setPhone(textString);
                }
            }
        };
        this.etCodeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityForgetPasswordBindingImpl.this.etCode);
                ForgotPassViewModel vm = ActivityForgetPasswordBindingImpl.this.mVm;
                if (vm != null) {
                    vm.setCode(textString);
                }
            }
        };
        this.etPasswordandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityForgetPasswordBindingImpl.this.etPassword);
                ForgotPassViewModel vm = ActivityForgetPasswordBindingImpl.this.mVm;
                if (vm != null) {
                    vm.setPassword(textString);
                }
            }
        };
        // Replaced with bit 2 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable ForgotPassViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 11 matches the id that setVariable accepts for vm.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so a setVm made during this pass sets a fresh bit and
            // is bound on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ForgotPassViewModel vm = this.mVm;
        String phone = null;
        String code = null;
        String password = null;
        // Example: after setVm alone the flags are 1, and 1 & 3 is 1, so all three values are
        // read; with a null model all three stay null.
        if ((dirtyFlags & 3) != 0 && vm != null) {
            phone = vm.getPhone();
            code = vm.getCode();
            password = vm.getPassword();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, phone);
            TextViewBindingAdapter.setText(this.etCode, code);
            TextViewBindingAdapter.setText(this.etPassword, password);
        }
        // After setVm alone the flags are 1, and 1 & 2 is 0, so watchers are attached only on a
        // full pass.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, this.etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, this.etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, this.etPasswordandroidTextAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so a pending bit 1 is dropped; bit 2 still passes both checks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of another type fails the cast with ClassCastException.
        if (11 == variableId) {
            setVm((ForgotPassViewModel) variable);
            return true;
        }
        return false;
    }
}
