/*
 * Keeps the registration form and its view model in two-way sync. setViewModel marks a dirty bit
 * and requests a rebind. executeBindings then copies phone, password and code from the view model
 * into the three EditTexts, and on a full invalidation it also attaches text watchers. Those
 * watchers fire the inverse listeners, which read the edited text back and pass it to the matching
 * view-model setter. The dirty flag word is shared by the setters, invalidateAll and
 * executeBindings, and each of them touches it under the instance lock.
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
    /**
     * Each listener is created once in the constructor and attached in executeBindings. It copies
     * the current text of its EditText into the view model.
     */
    private InverseBindingListener phoneEditTextandroidTextAttrChanged;
    private InverseBindingListener codeEditTextandroidTextAttrChanged;
    private InverseBindingListener passwordEditTextandroidTextAttrChanged;

    static {
        // Only four views are mapped by id, into slots 4 to 7. Slot 0 is the root, and slots 1 to
        // 3 hold the EditTexts that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgShowPassword, 4);
        sViewsWithIds.put(R.id.tvSendCode, 5);
        sViewsWithIds.put(R.id.btnRegister, 6);
        sViewsWithIds.put(R.id.tvGoLogin, 7);
    }

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (Button) bindings[6], (EditText) bindings[3], (EditText) bindings[2], (EditText) bindings[1], (AppCompatImageView) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[5]);
        this.phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityRegisterBindingImpl.this.phoneEditText);
                RegisterViewModel registerViewModel = ActivityRegisterBindingImpl.this.viewModel;
                // All three listeners make this null check, so anything typed before setViewModel
                // is called is not stored anywhere.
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
        // The flags start fully set, but invalidateAll just below overwrites them with 2, the
        // full-refresh bit. That way the first executeBindings both fills the texts and attaches
        // the watchers.
        this.mDirtyFlags = -1L;
        // Resets each view's tag to null once mapBindings has located the view.
        this.codeEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.phoneEditText.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(@Nullable RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
        synchronized (this) {
            // Bit 1 means only the view model changed. The next rebind refreshes the three texts
            // and leaves the watchers already attached.
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable accepts, so property listeners can tell which variable
        // changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegisterViewModel registerViewModel = this.viewModel;
        String phone = null;
        String code = null;
        String password = null;
        // Mask 3 covers both bits. For example, after setViewModel the flags are 1 and 1 & 3 = 1,
        // so the texts are read; with a null view model all three stay null and the fields are
        // given null text.
        if ((dirtyFlags & 3) != 0 && registerViewModel != null) {
            phone = registerViewModel.getPhone();
            code = registerViewModel.getCode();
            password = registerViewModel.getPassword();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, phone);
            TextViewBindingAdapter.setText(this.passwordEditText, password);
            TextViewBindingAdapter.setText(this.codeEditText, code);
        }
        // Mask 2 matches only a full invalidation. After invalidateAll the flags are 2 and 2 & 2 =
        // 2, so the watchers are attached; after setViewModel alone, 1 & 2 = 0 and they are not
        // added again.
        if ((dirtyFlags & 2) != 0) {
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
            // Sets only the full-refresh bit, so executeBindings both fills the texts and attaches
            // the watchers.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the view model never trigger a
        // rebind. New values appear only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (11 == variableId) {
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }
}
