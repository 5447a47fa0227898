/*
 * Feeds one BiddingEntity into the notice details screen. setData stores it and sets dirty bit 1,
 * and the next executeBindings hands the same entity to the included head binding and its content
 * string to BiddingBindingAdapter.bindWebContent for the WebView. Bit 2 stands for a full rebind
 * and is set by invalidateAll, which also invalidates the head; both bits pass the & 3 test. The
 * head is a contained binding, so pending state, invalidation and the lifecycle owner are
 * forwarded to it.
 */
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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itvCollect, 4);
        sViewsWithIds.put(R.id.itvShare, 5);
        sViewsWithIds.put(R.id.tvShowAll, 6);
    }

    public ActivityBiddingInfoDetailsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a seven-slot array from the view tree; the slot numbers used here, in
        // the include table and in the casts of the private constructor must agree.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBiddingInfoDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (IncludeBiddingInfoHeadNewBinding) bindings[3], (ImageTextView) bindings[4], (ImageTextView) bindings[5], (TextView) bindings[6], (WebView) bindings[2]);
        // This value is overwritten straight away by invalidateAll at the end of this constructor,
        // which leaves only the full-rebind bit 2.
        this.mDirtyFlags = -1L;
        // Makes the head a child of this binding, so its rebind requests run through this one.
        setContainedBinding(this.includeHead);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.webView.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable BiddingEntity data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 marks that the data variable changed.
            this.mDirtyFlags |= 1;
        }
        // 3 is the same variable id that setVariable accepts for data.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and clear under the lock, so a setData made during this pass sets a fresh bit
            // and is bound on the next pass.
            this.mDirtyFlags = 0L;
        }
        BiddingEntity data = this.mData;
        String content = null;
        // Mask 3 is bit 1 (setData) or bit 2 (invalidateAll). With a null entity, content stays
        // null and the head is given null too.
        if ((dirtyFlags & 3) != 0 && data != null) {
            content = data.getContent();
        }
        if ((dirtyFlags & 3) != 0) {
            this.includeHead.setBiddingEntity(data);
            BiddingBindingAdapter.bindWebContent(this.webView, content);
        }
        // Runs the head's own pass now, so the entity given to it above is shown within this pass.
        executeBindingsOn(this.includeHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the head still has work.
        return this.includeHead.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone passes the & 3 test.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 3 returns false; a value of another type fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setData((BiddingEntity) variable);
            return true;
        }
        return false;
    }
}
