/*
 * Binding for the bidding details screen: it holds the included head binding, the collect and
 * share buttons, a show-all text and a web view, plus a BiddingEntity that subclasses store
 * through setData. The view references are fixed when constructed.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.model.entity.BiddingEntity;
import com.daltato.bidding.widget.ImageTextView;

public abstract class ActivityBiddingInfoDetailsBinding extends ViewDataBinding {
    /**
     * The included head layout comes as its own binding, so its views are reached through this
     * field.
     */
    @NonNull
    public final IncludeBiddingInfoHeadNewBinding includeHead;

    @NonNull
    public final ImageTextView itvCollect;

    @NonNull
    public final ImageTextView itvShare;

    @NonNull
    public final TextView tvShowAll;

    @NonNull
    public final WebView webView;

    @Bindable
    protected BiddingEntity mData;

    protected ActivityBiddingInfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeBiddingInfoHeadNewBinding includeHead, ImageTextView itvCollect, ImageTextView itvShare, TextView tvShowAll, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHead = includeHead;
        this.itvCollect = itvCollect;
        this.itvShare = itvShare;
        this.tvShowAll = tvShowAll;
        this.webView = webView;
    }

    public abstract void setData(@Nullable BiddingEntity data);

    /**
     * Returns the last entity stored, or null before any has been set.
     */
    @Nullable
    public BiddingEntity getData() {
        return mData;
    }
}
