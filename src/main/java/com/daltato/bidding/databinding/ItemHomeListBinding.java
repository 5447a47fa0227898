/*
 * Exposes the four TextViews of a notice row (title, status, area and time) and holds the
 * BiddingInfo they show. The subclass implements setInfo to store the item and mark the row dirty,
 * and getInfo returns what was stored, which is null until then.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.model.entity.BiddingInfo;

public abstract class ItemHomeListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * One BiddingInfo feeds all four views.
     */
    @Bindable
    protected BiddingInfo mInfo;

    protected ItemHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvArea, TextView tvStatus, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArea = tvArea;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setInfo(@Nullable BiddingInfo info);

    @Nullable
    public BiddingInfo getInfo() {
        return mInfo;
    }
}
