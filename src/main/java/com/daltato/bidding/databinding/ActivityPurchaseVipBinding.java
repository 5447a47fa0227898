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

    public final CircleImageView aContactVipIv;

    public final ImageView aContactVipExpirationTime;

    public final ImageView aContactVipProIv;

    public final LinearLayout aContactVipAddNum;

    public final RecyclerView aContactVipContactBtn;

    public final RecyclerView aContactVipRecycler;

    public final TextView aReportPreBuyProList;

    public final TextView aReportPreBuyProSummaryBtn;

    public final TextView aContactVipRechargeTime;

    public final TextView aContactVipUserName;

    public final TextView aContactVipBtn;

    public final TextView aContactVipToolBar;

    protected ActivityPurchaseVipBinding(Object obj, View view2, int i, FrameLayout frameLayout,
            FrameLayout frameLayout2, CircleImageView circleImageView, ImageView imageView,
            ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView,
            RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view2, i);
        this.aContactVipContactPriceBtn = frameLayout;
        this.aContactVipFrameLayout = frameLayout2;
        this.aContactVipIv = circleImageView;
        this.aContactVipExpirationTime = imageView;
        this.aContactVipProIv = imageView2;
        this.aContactVipAddNum = linearLayout;
        this.aContactVipContactBtn = recyclerView;
        this.aContactVipRecycler = recyclerView2;
        this.aReportPreBuyProList = textView;
        this.aReportPreBuyProSummaryBtn = textView2;
        this.aContactVipRechargeTime = textView3;
        this.aContactVipUserName = textView4;
        this.aContactVipBtn = textView5;
        this.aContactVipToolBar = textView6;
    }
}
