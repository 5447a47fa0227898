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

    protected ActivityAuthorityManageBinding(Object obj, View view2, int i, TextView textView, TextView textView2) {
        super(obj, view2, i);
        this.tvFileBody2 = textView;
        this.tvFileBody3 = textView2;
    }

    public abstract void setVm(@Nullable AuthorityManageViewModel vm);
}
