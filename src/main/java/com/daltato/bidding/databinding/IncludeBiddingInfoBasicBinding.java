/*
 * Exposes the root container of the basic bidding-info block and the bidding entity it shows.
 * Subclasses implement the setter that stores the entity and schedules a rebind.
 */
package com.daltato.bidding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.daltato.bidding.model.entity.BiddingEntity;

public abstract class IncludeBiddingInfoBasicBinding extends ViewDataBinding {

    @NonNull
    public final XUILinearLayout rootLayout;

    /**
     * Holds the entity last passed to setBiddingEntity, which may be null.
     */
    @Bindable
    protected BiddingEntity biddingEntity;

    protected IncludeBiddingInfoBasicBinding(Object _bindingComponent, View _root, int _localFieldCount, XUILinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setBiddingEntity(@Nullable BiddingEntity biddingEntity);
}
