/*
 * Keeps a LoginViewModel and the login screen's phone, captcha and password edit fields in step in
 * both directions. Changes on the model side set bits in mDirtyFlags: setVm sets one for a new
 * model, and the captcha and password ObservableFields set theirs through registrations at local
 * ids 0 and 1. requestRebind later runs executeBindings, which takes and clears the bits and
 * refreshes only the fields they cover. Typed text flows back through three
 * InverseBindingListeners, attached on the first pass, which write into whatever model mViewModel
 * holds at that moment. Every method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.daltato.bidding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the R.id of each view that needs a reference but has no binding expression to its slot
     * in the bindings array, here 5 to 12; slots 0 to 4 are the tagged views. These slot numbers
     * must match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.daltato.bidding.R.id.tvLoginType, 5);
        sViewsWithIds.put(com.daltato.bidding.R.id.ll_login_password, 6);
        sViewsWithIds.put(com.daltato.bidding.R.id.imgShowPassword, 7);
        sViewsWithIds.put(com.daltato.bidding.R.id.ll_login_verify_code, 8);
        sViewsWithIds.put(com.daltato.bidding.R.id.tvSendCode, 9);
        sViewsWithIds.put(com.daltato.bidding.R.id.btn_login, 10);
        sViewsWithIds.put(com.daltato.bidding.R.id.tvForgetPwd, 11);
        sViewsWithIds.put(com.daltato.bidding.R.id.tv_login_to_register, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.EditText passwordEdit;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change on phoneEdit and passes the text to setPhone; with no model
        // set, the text is dropped. Phone is a plain property, so this is its only path from view
        // to model.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daltato.bidding.vm.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes captchaEdit's text straight into the captcha ObservableField. That set notifies the
     * registration made by updateRegistration(0, ...), so onCaptchaFieldChanged marks 0x1 and a
     * rebind follows. TextViewBindingAdapter.setText then finds the same text and leaves the view
     * alone, which ends the loop.
     */
    private androidx.databinding.InverseBindingListener captchaChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captchaEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daltato.bidding.vm.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.getCaptcha().set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path as captcha, but the password ObservableField is also null-checked, so a model
     * whose getPassword returns null ignores typing. A set here reaches onPasswordFieldChanged
     * through local id 1.
     */
    private androidx.databinding.InverseBindingListener passwordChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daltato.bidding.vm.login.LoginViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts at -1, every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the count of observable local fields, captcha and password, and must
     * match the ids used by updateRegistration and onFieldChange.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.phoneEdit.setTag(null);
        this.captchaEdit.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[4];
        this.passwordEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x8 lies inside every mask in executeBindings (0xd, 0xc, 0xe and
     * the watcher test), so the next pass re-reads all values and re-attaches the watchers
     * whatever else was pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 11 is the generated id of the vm variable. Any other id returns false so the
            // caller knows it was not taken.
            if (11 == variableId) {
                setVm((com.daltato.bidding.vm.login.LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets 0x4, which falls in the captcha (0xd), phone (0xc) and password (0xe) masks. The next
     * pass therefore re-reads all three values and moves the registrations to the new model's
     * fields. The watchers stay attached, since 0x4 misses the 0x8 test.
     */
    @Override
    public void setVm(@Nullable com.daltato.bidding.vm.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered ObservableField by its local id: 0 is the captcha field
     * and 1 the password field, as registered in executeBindings. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCaptchaFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports a whole-value change as field id 0, so only that id marks
     * captcha dirty (0x1). It then returns true so the change leads to a rebind.
     */
    private boolean onCaptchaFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelCaptchaGet = null;
        // localize variables for thread safety
        // viewModel
        com.daltato.bidding.vm.login.LoginViewModel viewModel = mViewModel;
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel.captcha
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;

        // Example: after only a captcha change, dirtyFlags is 0x1. 0x1 & 0xd is nonzero, so
        // captcha is re-read and set, while 0x1 & 0xc and 0x1 & 0xe are zero, so phone and
        // password are left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.captcha
                        viewModelCaptcha = (viewModel != null) ? viewModel.getCaptcha() : null;
                        // updateRegistration moves the listener onto the current captcha field.
                        // With no model it is given null, which drops the old registration, and
                        // the null text then clears captchaEdit.
                        updateRegistration(0, viewModelCaptcha);

                        if (viewModelCaptcha != null) {
                            // read viewModel.captcha.get()
                            viewModelCaptchaGet = viewModelCaptcha.get();
                        }
                }
                // Phone is read through a plain getter with no registration, so phone changes on
                // the model side reach the view only when 0x4 or 0x8 is set, that is, after setVm
                // or invalidateAll.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhoneGet = viewModel.getPhone();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel.password
                        viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;
                        updateRegistration(1, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        // Watchers are attached only when 0x8 is set; setVm alone keeps the existing ones. They
        // read mViewModel at each change, so they follow the new model.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangeListener);
        }
        // On the first pass, phone and captcha text is set after their watchers are attached, so a
        // change here is copied back into the model by those listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaEdit, viewModelCaptchaGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.captcha
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
