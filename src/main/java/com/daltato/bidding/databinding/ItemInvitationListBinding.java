package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.model.entity.ReceiveEntity;

public abstract class ItemInvitationListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvMemberStatus;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    @Bindable
    protected ReceiveEntity.Data mData;

    protected ItemInvitationListBinding(Object obj, View view2, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view2, i);
        this.tvDesc = textView;
        this.tvMemberStatus = textView2;
        this.tvNickname = textView3;
        this.tvTime = textView4;
    }

    public abstract void setData(@Nullable ReceiveEntity.Data data);

    @Nullable
    public ReceiveEntity.Data getData() {
        return mData;
    }
}
