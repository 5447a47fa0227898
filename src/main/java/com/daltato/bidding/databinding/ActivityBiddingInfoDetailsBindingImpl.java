package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daltato.bidding.R;
import com.daltato.bidding.model.entity.BiddingEntity;
import com.daltato.bidding.widget.ImageTextView;

import binding.BiddingBindingAdapter;

/**
 * Binding for the notice details: the included head shows title, area, time and status of data,
 * and the WebView its content.
 */
public class ActivityBiddingInfoDetailsBindingImpl extends ActivityBiddingInfoDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // The head layout is included inside the content column, slot 1, and bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"include_bidding_info_head_new"}, new int[]{3}, new int[]{R.layout.include_bidding_info_head_new});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.itvCollect, 4);
        sparseIntArray.put(R.id.itvShare, 5);
        sparseIntArray.put(R.id.tvShowAll, 6);
    }

    public ActivityBiddingInfoDetailsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBiddingInfoDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (IncludeBiddingInfoHeadNewBinding) objArr[3], (ImageTextView) objArr[4], (ImageTextView) objArr[5], (TextView) objArr[6], (WebView) objArr[2]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.includeHead);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[1];
        this.mboundView1 = linearLayout2;
        linearLayout2.setTag(null);
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable BiddingEntity data) {
        this.mData = data;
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
        BiddingEntity data = this.mData;
        String content = null;
        if ((j & 3) != 0 && data != null) {
            content = data.getContent();
        }
        if ((j & 3) != 0) {
            this.includeHead.setBiddingEntity(data);
            BiddingBindingAdapter.bindWebContent(this.webView, content);
        }
        executeBindingsOn(this.includeHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeHead.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (3 == i) {
            setData((BiddingEntity) obj);
            return true;
        }
        return false;
    }
}
