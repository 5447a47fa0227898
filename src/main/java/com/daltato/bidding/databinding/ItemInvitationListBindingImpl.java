/*
 * Fills an invitee row from one ReceiveEntity.Data. setData, or setVariable with id 3, stores the
 * item, raises dirty bit 1, fires notifyPropertyChanged for id 3 and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and writes nickname, member state
 * text and date directly. The member-state colour and the description go through
 * BiddingBindingAdapter instead. The constructor's invalidateAll raises bit 2, so the first pass
 * runs with or without data.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltato.bidding.model.entity.ReceiveEntity;

import binding.BiddingBindingAdapter;

/**
 * Binding for one invitee: nickname, member state coloured by inviteVipTextColor, the reward text
 * through inviteText, and the date.
 */
public class ItemInvitationListBindingImpl extends ItemInvitationListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemInvitationListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots are mapped: the root LinearLayout at 0, tvNickname at 1, tvMemberStatus at 2,
        // tvDesc at 3 and tvTime at 4.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemInvitationListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvMemberStatus.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable ReceiveEntity.Data data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells property-change listeners on this binding that id 3 changed, the same id that
        // setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReceiveEntity.Data data = this.mData;
        String nickname = null;
        String memberStatusTxt = null;
        String createdAt = null;
        // With no data, memberStatus stays 0, and that 0 is the value the colour adapter receives.
        int memberStatus = 0;
        if ((dirtyFlags & 3) != 0 && data != null) {
            nickname = data.getNickname();
            memberStatusTxt = data.getMember_status_txt();
            createdAt = data.getCreated_at();
            memberStatus = data.getMember_status();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
            TextViewBindingAdapter.setText(this.tvMemberStatus, memberStatusTxt);
            BiddingBindingAdapter.bindInviteVipTextColor(this.tvMemberStatus, memberStatus);
            // The reward adapter takes a non-null item, so a row without one shows no text.
            if (data != null) {
                BiddingBindingAdapter.bindInviteText(this.tvDesc, data);
            } else {
                TextViewBindingAdapter.setText(this.tvDesc, null);
            }
            // createdAt is written to tvTime as the stored string, with no formatting applied
            // here.
            TextViewBindingAdapter.setText(this.tvTime, createdAt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 2. Mask 3 still matches, so the next pass rereads mData
        // in full.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is the one variable this binding accepts, and a value of another type throws
        // ClassCastException at the cast. Any other id returns false without a change.
        if (3 == variableId) {
            setData((ReceiveEntity.Data) variable);
            return true;
        }
        return false;
    }
}
