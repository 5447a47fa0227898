/*
 * Binding for the permission screen's layout: it exposes the two text views as non-null fields and
 * holds an AuthorityManageViewModel that subclasses store through setVm. The view references are
 * fixed when constructed; only the view model changes.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.vm.AuthorityManageViewModel;

public abstract class ActivityAuthorityManageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFileBody2;

    @NonNull
    public final TextView tvFileBody3;

    @Bindable
    protected AuthorityManageViewModel mVm;

    protected ActivityAuthorityManageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFileBody2, TextView tvFileBody3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFileBody2 = tvFileBody2;
        this.tvFileBody3 = tvFileBody3;
    }

    public abstract void setVm(@Nullable AuthorityManageViewModel vm);
}
