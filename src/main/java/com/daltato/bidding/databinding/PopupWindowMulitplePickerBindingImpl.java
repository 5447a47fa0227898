/*
 * Puts the hint into the title and wires cancel and confirm to a PickerActions listener. Each
 * setter stores its value and sets its own bit in mDirtyFlags, hint bit 1 and listener bit 2,
 * while invalidateAll sets bit 4. executeBindings then redraws only the views whose bits are set.
 * The list is only located, never bound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.bidding.R;
import com.daltato.bidding.widget.MultiplePickerBuilder;

/**
 * Binding for the multiple picker window: hint is the title, and cancel and confirm call the
 * picker's actions.
 */
public class PopupWindowMulitplePickerBindingImpl extends PopupWindowMulitplePickerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list has no binding tag, so it is found by id and placed at index 4 of five slots.
        // The tagged texts take indexes 1 to 3: cancel at 1, title at 2 and confirm at 3.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public PopupWindowMulitplePickerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PopupWindowMulitplePickerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.mHint = hint;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    public void setPickerListener(@Nullable MultiplePickerBuilder.PickerActions pickerListener) {
        this.mPickerListener = pickerListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String hint = this.mHint;
        MultiplePickerBuilder.PickerActions pickerListener = this.mPickerListener;
        // Mask 5 is the hint bit plus the redraw-all bit, and mask 6 is the listener bit plus the
        // redraw-all bit. For example, setHint alone leaves 1, so 1 & 5 redraws the title while 1
        // & 6 is zero and the click listeners stay as they were.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, hint);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null listener removes both click handlers; otherwise each click calls the listener
            // captured when this bind ran.
            this.tvCancel.setOnClickListener(pickerListener == null ? null : v -> pickerListener.onCancel());
            this.tvConfirm.setOnClickListener(pickerListener == null ? null : v -> pickerListener.onConfirm());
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
        synchronized (this) {
            // Keeps only the redraw-all bit, which both masks include, so the next bind sets the
            // title and both handlers.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
