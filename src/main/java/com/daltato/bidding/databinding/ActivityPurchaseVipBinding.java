/*
 * Abstract base that holds fourteen view references for the membership layout, each copied once
 * from its constructor argument. It declares no bindable variable and no setter, so subclasses
 * only hand in views. Unlike the other bases here, none of these fields carries @NonNull.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for the membership layout. The fields carry the ids the subclass maps; the screen
 * finds its own views by other ids, so no view of activity_purchase_vip fills them and they stay
 * null.
 */
public abstract class ActivityPurchaseVipBinding extends ViewDataBinding {
    public final FrameLayout aContactVipContactPriceBtn;

    public final FrameLayout aContactVipFrameLayout;

    /**
     * CircleImageView comes from the hdodenhof circleimageview library, which draws its image
     * clipped to a circle.
     */
    public final CircleImageView aContactVipIv;

    public final ImageView aContactVipExpirationTime;

    public final ImageView aContactVipProIv;

    public final LinearLayout aContactVipAddNum;

    /**
     * Declared as RecyclerView, like aContactVipRecycler below.
     */
    public final RecyclerView aContactVipContactBtn;

    public final RecyclerView aContactVipRecycler;

    public final TextView aReportPreBuyProList;

    public final TextView aReportPreBuyProSummaryBtn;

    public final TextView aContactVipRechargeTime;

    public final TextView aContactVipUserName;

    public final TextView aContactVipBtn;

    public final TextView aContactVipToolBar;

    /**
     * Parameters are grouped by view type, not by layout position. The subclass must pass them in
     * exactly this order, since swapping two same-typed arguments would compile yet fill the wrong
     * field.
     */
    protected ActivityPurchaseVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout aContactVipContactPriceBtn, FrameLayout aContactVipFrameLayout,
            CircleImageView aContactVipIv, ImageView aContactVipExpirationTime,
            ImageView aContactVipProIv, LinearLayout aContactVipAddNum,
            RecyclerView aContactVipContactBtn, RecyclerView aContactVipRecycler,
            TextView aReportPreBuyProList, TextView aReportPreBuyProSummaryBtn,
            TextView aContactVipRechargeTime, TextView aContactVipUserName, TextView aContactVipBtn,
            TextView aContactVipToolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aContactVipContactPriceBtn = aContactVipContactPriceBtn;
        this.aContactVipFrameLayout = aContactVipFrameLayout;
        this.aContactVipIv = aContactVipIv;
        this.aContactVipExpirationTime = aContactVipExpirationTime;
        this.aContactVipProIv = aContactVipProIv;
        this.aContactVipAddNum = aContactVipAddNum;
        this.aContactVipContactBtn = aContactVipContactBtn;
        this.aContactVipRecycler = aContactVipRecycler;
        this.aReportPreBuyProList = aReportPreBuyProList;
        this.aReportPreBuyProSummaryBtn = aReportPreBuyProSummaryBtn;
        this.aContactVipRechargeTime = aContactVipRechargeTime;
        this.aContactVipUserName = aContactVipUserName;
        this.aContactVipBtn = aContactVipBtn;
        this.aContactVipToolBar = aContactVipToolBar;
    }
}
