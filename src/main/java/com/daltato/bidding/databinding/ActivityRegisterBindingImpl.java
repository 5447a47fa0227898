package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltato.bidding.R;
import com.daltato.bidding.vm.login.RegisterViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final NestedScrollView mboundView0;
    private InverseBindingListener phoneEditTextandroidTextAttrChanged;
    private InverseBindingListener codeEditTextandroidTextAttrChanged;
    private InverseBindingListener passwordEditTextandroidTextAttrChanged;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imgShowPassword, 4);
        sparseIntArray.put(R.id.tvSendCode, 5);
        sparseIntArray.put(R.id.btnRegister, 6);
        sparseIntArray.put(R.id.tvGoLogin, 7);
    }

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view2) {
        this(dataBindingComponent, view2, mapBindings(dataBindingComponent, view2, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent dataBindingComponent, View view2, Object[] objArr) {
        super(dataBindingComponent, view2, 0, (Button) objArr[6], (EditText) objArr[3], (EditText) objArr[2], (EditText) objArr[1], (AppCompatImageView) objArr[4], (LinearLayout) objArr[7], (TextView) objArr[5]);
        this.phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityRegisterBindingImpl.this.phoneEditText);
                RegisterViewModel registerViewModel = ActivityRegisterBindingImpl.this.viewModel;
                if (registerViewModel != null) {
                    registerViewModel.setPhone(textString);
                }
            }
        };
        this.passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityRegisterBindingImpl.this.passwordEditText);
                RegisterViewModel registerViewModel = ActivityRegisterBindingImpl.this.viewModel;
                if (registerViewModel != null) {
                    registerViewModel.setPassword(textString);
                }
            }
        };
        this.codeEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityRegisterBindingImpl.this.codeEditText);
                RegisterViewModel registerViewModel = ActivityRegisterBindingImpl.this.viewModel;
                if (registerViewModel != null) {
                    registerViewModel.setCode(textString);
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.codeEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.phoneEditText.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.mboundView0 = nestedScrollView;
        nestedScrollView.setTag(null);
        setRootTag(view2);
        invalidateAll();
    }

    public void setViewModel(@Nullable RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegisterViewModel registerViewModel = this.viewModel;
        long j2 = j & 3;
        String str = null;
        String str2 = null;
        String str3 = null;
        if (j2 != 0 && registerViewModel != null) {
            str = registerViewModel.getPhone();
            str2 = registerViewModel.getCode();
            str3 = registerViewModel.getPassword();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, str);
            TextViewBindingAdapter.setText(this.passwordEditText, str3);
            TextViewBindingAdapter.setText(this.codeEditText, str2);
        }
        if ((j & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, this.phoneEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.passwordEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, this.codeEditTextandroidTextAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (11 == i) {
            setViewModel((RegisterViewModel) obj);
            return true;
        }
        return false;
    }
}
