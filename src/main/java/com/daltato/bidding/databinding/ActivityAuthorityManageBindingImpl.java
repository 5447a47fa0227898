/*
 * Finds the layout's views once through the id table and tracks one dirty flag. invalidateAll sets
 * the flag and requests a rebind, and executeBindings only clears it, because nothing in the
 * layout reads the view model.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.R;
import com.daltato.bidding.vm.AuthorityManageViewModel;

/**
 * Binding for the permission layout. The screen fills the texts itself, so the view model is only
 * held.
 */
public class ActivityAuthorityManageBindingImpl extends ActivityAuthorityManageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array; slot 0 is the root, which is why
        // three slots are mapped.
        sViewsWithIds.put(R.id.tvFileBody2, 1);
        sViewsWithIds.put(R.id.tvFileBody3, 2);
    }

    public ActivityAuthorityManageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAuthorityManageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable AuthorityManageViewModel vm) {
        // Stores the model without marking the binding dirty, so setting it triggers no rebind.
        this.mVm = vm;
    }

    @Override
    protected void executeBindings() {
        // Locks on the binding, as hasPendingBindings and invalidateAll do, so the flag is read
        // and written under one lock.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is accepted; any other id returns false to report that the binding
        // has no such variable.
        if (11 == variableId) {
            setVm((AuthorityManageViewModel) variable);
            return true;
        }
        return false;
    }
}
