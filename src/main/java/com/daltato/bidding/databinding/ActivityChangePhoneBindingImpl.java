/*
 * Keeps the phone and code boxes in step with a UsercenterViewModel in both directions. setVm
 * stores the model and sets dirty bit 1. executeBindings copies getPhone and getVerificationCode
 * into the boxes when bit 1 or 2 is set. On a full pass (bit 2) it attaches watchers whose
 * listeners write each edit back through setPhone and setVerificationCode. The model is not
 * observed, so later changes made inside it reach the boxes only after another setVm or
 * invalidateAll.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.daltato.bidding.vm.UsercenterViewModel;

/**
 * Binding for the change-phone layout: the new phone and the code are two-way with the view model,
 * which reads them when the change is sent.
 */
public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor and attached on the first full pass; it fires on every text
     * change of the phone box.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged;
    private InverseBindingListener etCodeandroidTextAttrChanged;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCommit, 3);
        sViewsWithIds.put(R.id.tvSendCode, 4);
    }

    public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityChangePhoneBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The phone box sits in slot 1 and the code box in slot 2; the commit button and send-code
        // text are found by id in slots 3 and 4.
        super(dataBindingComponent, view, 0, (Button) bindings[3], (EditText) bindings[2], (EditText) bindings[1], (TextView) bindings[4]);
        this.etPhoneandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityChangePhoneBindingImpl.this.etPhone);
                UsercenterViewModel vm = ActivityChangePhoneBindingImpl.this.mVm;
                // Without a model the edit is dropped; the model gets the box text only on a later
                // change made after setVm.
                if (vm != null) {
                    vm.setPhone(textString);
                }
            }
        };
        this.etCodeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityChangePhoneBindingImpl.this.etCode);
                UsercenterViewModel vm = ActivityChangePhoneBindingImpl.this.mVm;
                if (vm != null) {
                    vm.setVerificationCode(textString);
                }
            }
        };
        // invalidateAll below replaces this with bit 2, so the first pass also attaches the
        // watchers.
        this.mDirtyFlags = -1L;
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable UsercenterViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 11 is the variable id that setVariable accepts for vm.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UsercenterViewModel vm = this.mVm;
        String phone = null;
        String code = null;
        // With no model both values stay null, and null is written to both boxes.
        if ((dirtyFlags & 3) != 0 && vm != null) {
            phone = vm.getPhone();
            code = vm.getVerificationCode();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, phone);
            TextViewBindingAdapter.setText(this.etCode, code);
        }
        // The watchers are attached once, on the setup pass.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, this.etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, this.etCodeandroidTextAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts here, so only this binding's own bits count.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone is enough, because both tests in
            // executeBindings accept it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 11 returns false; a value that is not a UsercenterViewModel fails the
        // cast with ClassCastException.
        if (11 == variableId) {
            setVm((UsercenterViewModel) variable);
            return true;
        }
        return false;
    }
}
