/*
 * Exposes the root container and title view of the newer bidding-info header along with its
 * bindable entity. The subclass keeps the area, time and status views private and implements
 * setBiddingEntity.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.daltato.bidding.model.entity.BiddingEntity;

public abstract class IncludeBiddingInfoHeadNewBinding extends ViewDataBinding {

    @NonNull
    public final XUILinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Entity last given to setBiddingEntity, which may be null.
     */
    @Bindable
    protected BiddingEntity biddingEntity;

    protected IncludeBiddingInfoHeadNewBinding(Object _bindingComponent, View _root, int _localFieldCount, XUILinearLayout rootLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public abstract void setBiddingEntity(@Nullable BiddingEntity biddingEntity);
}
