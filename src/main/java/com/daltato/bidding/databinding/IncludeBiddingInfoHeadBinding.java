/*
 * Exposes the area, time and title views of the bidding-info header and the bidding entity bound
 * to them. The concrete subclass implements the setter and copies the entity's fields into these
 * views on each rebind.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.model.entity.BiddingEntity;
import com.daltato.bidding.widget.ImageTextView;

public abstract class IncludeBiddingInfoHeadBinding extends ViewDataBinding {

    @NonNull
    public final ImageTextView areaView;

    @NonNull
    public final TextView timeView;

    /**
     * Entity last given to setBiddingEntity, which may be null.
     */
    @Bindable
    protected BiddingEntity biddingEntity;

    @NonNull
    public final TextView titleView;

    protected IncludeBiddingInfoHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageTextView areaView, TextView timeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaView = areaView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    public abstract void setBiddingEntity(@Nullable BiddingEntity biddingEntity);
}
