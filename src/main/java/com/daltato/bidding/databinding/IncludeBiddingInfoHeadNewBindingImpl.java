/*
 * Fills the newer header's title, area, time and status TextViews from a bidding entity.
 * setBiddingEntity sets dirty bit 1 and invalidateAll sets bit 2. Either bit makes executeBindings
 * read all four strings and write them through the standard text adapter. Unlike the older header,
 * the area view here is a plain TextView held privately.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.daltato.bidding.R;
import com.daltato.bidding.model.entity.BiddingEntity;

public class IncludeBiddingInfoHeadNewBindingImpl extends IncludeBiddingInfoHeadNewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These three TextViews are reachable only inside this class. Outside code can reach only
     * titleView and rootLayout, through the parent.
     */
    @NonNull
    private final TextView areaView;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView timeView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the included container has an id, in slot 5. Slots 1 to 4 are title, area, time and
        // status, and slot 0 is the root, six slots in all.
        sViewsWithIds.put(R.id.include, 5);
    }

    public IncludeBiddingInfoHeadNewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the entity and marks bit 1 under the lock before requesting a rebind, so the next
     * executeBindings sees the change.
     */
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
            this.mDirtyFlags = 0L;
        }
        BiddingEntity biddingEntity = this.biddingEntity;
        String time = null;
        String area = null;
        String status = null;
        String title = null;
        // For example, after setBiddingEntity the flags are 1 and 1 & 3 = 1, so all four getters
        // run. A null entity leaves all four strings null.
        if ((dirtyFlags & 3) != 0 && biddingEntity != null) {
            title = biddingEntity.getTitle();
            area = biddingEntity.getArea_txt();
            status = biddingEntity.getStatus_txt();
            time = biddingEntity.getTime();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.areaView, area);
            TextViewBindingAdapter.setText(this.timeView, time);
            TextViewBindingAdapter.setText(this.statusView, status);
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
        // No observable fields are registered, so changes made inside the entity appear only after
        // setBiddingEntity is called again.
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

    private IncludeBiddingInfoHeadNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent assigns titleView from slot 1, which is why it is only given a null tag here
        // and not assigned.
        super(dataBindingComponent, view, 0, (XUILinearLayout) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.areaView = (TextView) bindings[2];
        this.areaView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
