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
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.include, 5);
    }

    public IncludeBiddingInfoHeadNewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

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
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BiddingEntity biddingEntity = this.biddingEntity;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        if ((j & 3) != 0 && biddingEntity != null) {
            str4 = biddingEntity.getTitle();
            str2 = biddingEntity.getArea_txt();
            str3 = biddingEntity.getStatus_txt();
            str = biddingEntity.getTime();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.areaView, str2);
            TextViewBindingAdapter.setText(this.timeView, str);
            TextViewBindingAdapter.setText(this.statusView, str3);
            TextViewBindingAdapter.setText(this.titleView, str4);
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
        if (3 == i) {
            setBiddingEntity((BiddingEntity) obj);
            return true;
        }
        return false;
    }

    private IncludeBiddingInfoHeadNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (XUILinearLayout) objArr[5], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.areaView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.timeView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[4];
        this.statusView = textView3;
        textView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
