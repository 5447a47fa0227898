/*
 * Copies a bidding entity's title, area, status and time into the header views. setBiddingEntity
 * stores the entity, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings refreshes all four views whenever either bit is set. The area goes through
 * ImageTextBindingsKt.bindTextString because its view is an ImageTextView, while the other three
 * use the standard text adapter.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltato.bidding.model.entity.BiddingEntity;
import com.daltato.bidding.widget.ImageTextView;

import app.binding2.ImageTextBindingsKt;

public class IncludeBiddingInfoHeadBindingImpl extends IncludeBiddingInfoHeadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public IncludeBiddingInfoHeadBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBiddingEntity(@Nullable BiddingEntity biddingEntity) {
        this.biddingEntity = biddingEntity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the same lock that the setter uses, so no dirty bit set
            // in between is dropped.
            this.mDirtyFlags = 0L;
        }
        BiddingEntity biddingEntity = this.biddingEntity;
        String time = null;
        String area = null;
        String status = null;
        String title = null;
        // For example, after construction the flags are 2 and 2 & 3 = 2, so all four strings are
        // read. With a null entity they stay null and are still passed to the views.
        if ((dirtyFlags & 3) != 0 && biddingEntity != null) {
            title = biddingEntity.getTitle();
            area = biddingEntity.getArea_txt();
            status = biddingEntity.getStatus_txt();
            time = biddingEntity.getTime();
        }
        if ((dirtyFlags & 3) != 0) {
            ImageTextBindingsKt.bindTextString(this.areaView, area);
            TextViewBindingAdapter.setText(this.mboundView2, status);
            TextViewBindingAdapter.setText(this.timeView, time);
            TextViewBindingAdapter.setText(this.titleView, title);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setBiddingEntity or invalidateAll refreshes
        // the header.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setBiddingEntity((BiddingEntity) variable);
            return true;
        }
        return false;
    }

    private IncludeBiddingInfoHeadBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent receives area from slot 3, time from slot 4 and title from slot 1. The status
        // view in slot 2 stays private to this class.
        super(dataBindingComponent, view, 0, (ImageTextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.areaView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
