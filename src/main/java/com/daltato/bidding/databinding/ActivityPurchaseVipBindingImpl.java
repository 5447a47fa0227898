/*
 * Binds the VIP purchase screen's layout to a holder object that has no data variables. The
 * constructor maps fifteen view slots from the inflated tree, passes fourteen of them to the
 * parent class as typed views, and keeps the root LinearLayout itself. No expressions are bound,
 * so executeBindings only clears the dirty flags. The flag word serves only to tell
 * hasPendingBindings whether a rebind is still due.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.bidding.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityPurchaseVipBindingImpl extends ActivityPurchaseVipBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root, so these ids
        // fill slots 1 to 14, and mapBindings is asked for 15 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aContactVipFrameLayout, 1);
        sViewsWithIds.put(R.id.aContactVipIv, 2);
        sViewsWithIds.put(R.id.aContactVipProIv, 3);
        sViewsWithIds.put(R.id.aContactVipRechargeTime, 4);
        sViewsWithIds.put(R.id.aContactVipUserName, 5);
        sViewsWithIds.put(R.id.aContactVipAddNum, 6);
        sViewsWithIds.put(R.id.aContactVipBtn, 7);
        sViewsWithIds.put(R.id.aContactVipContactBtn, 8);
        sViewsWithIds.put(R.id.aContactVipContactPriceBtn, 9);
        sViewsWithIds.put(R.id.aContactVipExpirationTime, 10);
        sViewsWithIds.put(R.id.aContactVipRecycler, 11);
        sViewsWithIds.put(R.id.aContactVipToolBar, 12);
        sViewsWithIds.put(R.id.aReportPreBuyProList, 13);
        sViewsWithIds.put(R.id.aReportPreBuyProSummaryBtn, 14);
    }

    public ActivityPurchaseVipBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind just clears the pending state that invalidateAll set.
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
        // No observable fields are registered (the local field count passed to the parent is 0),
        // so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ActivityPurchaseVipBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the view in that slot. The slots are passed in the order the parent
        // constructor's parameters expect, not in slot order.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[9], (FrameLayout) bindings[1], (CircleImageView) bindings[2], (ImageView) bindings[10], (ImageView) bindings[3], (LinearLayout) bindings[6], (RecyclerView) bindings[8], (RecyclerView) bindings[11], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[12]);
        // The flags start with every bit set. invalidateAll then replaces them with 1 and requests
        // the first rebind, so hasPendingBindings reports true until that rebind runs.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
