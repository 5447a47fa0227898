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
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.aContactVipFrameLayout, 1);
        sparseIntArray.put(R.id.aContactVipIv, 2);
        sparseIntArray.put(R.id.aContactVipProIv, 3);
        sparseIntArray.put(R.id.aContactVipRechargeTime, 4);
        sparseIntArray.put(R.id.aContactVipUserName, 5);
        sparseIntArray.put(R.id.aContactVipAddNum, 6);
        sparseIntArray.put(R.id.aContactVipBtn, 7);
        sparseIntArray.put(R.id.aContactVipContactBtn, 8);
        sparseIntArray.put(R.id.aContactVipContactPriceBtn, 9);
        sparseIntArray.put(R.id.aContactVipExpirationTime, 10);
        sparseIntArray.put(R.id.aContactVipRecycler, 11);
        sparseIntArray.put(R.id.aContactVipToolBar, 12);
        sparseIntArray.put(R.id.aReportPreBuyProList, 13);
        sparseIntArray.put(R.id.aReportPreBuyProSummaryBtn, 14);
    }

    public ActivityPurchaseVipBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view2) {
        this(dataBindingComponent, view2, mapBindings(dataBindingComponent, view2, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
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
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private ActivityPurchaseVipBindingImpl(DataBindingComponent dataBindingComponent, View view2, Object[] objArr) {
        super(dataBindingComponent, view2, 0, (FrameLayout) objArr[9], (FrameLayout) objArr[1], (CircleImageView) objArr[2], (ImageView) objArr[10], (ImageView) objArr[3], (LinearLayout) objArr[6], (RecyclerView) objArr[8], (RecyclerView) objArr[11], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[7], (TextView) objArr[12]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view2);
        invalidateAll();
    }
}
