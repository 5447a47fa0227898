/*
 * Exposes the four TextViews of an invitee row (nickname, member state, description and time) and
 * holds the ReceiveEntity.Data they show. The subclass implements setData, which also reports the
 * change as a property event, and getData returns the stored value.
 */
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

    /**
     * Null until setData runs, and every view of the row is drawn from this one object.
     */
    @Bindable
    protected ReceiveEntity.Data mData;

    protected ItemInvitationListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc, TextView tvMemberStatus, TextView tvNickname, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvMemberStatus = tvMemberStatus;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
    }

    public abstract void setData(@Nullable ReceiveEntity.Data data);

    @Nullable
    public ReceiveEntity.Data getData() {
        return mData;
    }
}
