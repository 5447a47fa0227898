/*
 * Ties the feedback text box to FeedbackViewModel's content in both directions. setVm stores the
 * model and sets dirty bit 1. executeBindings then writes getContent into the box, and on a full
 * pass (bit 2) attaches a watcher whose listener sends every edit to setContent. The button, grid
 * and count text get no bindings and are reached only through the base-class fields.
 */
package com.daltato.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.widget.grid.ContentGridView;
import com.daltato.bidding.R;
import com.daltato.bidding.vm.FeedbackViewModel;

/**
 * Binding for the feedback layout: the text box is two-way with the view model's content, which
 * the screen never sets itself.
 */
public class ActivityFeedbackCommitBindingImpl extends ActivityFeedbackCommitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created in the constructor before invalidateAll, so it exists when the first full pass
     * attaches it.
     */
    private InverseBindingListener edFeedbackInputandroidTextAttrChanged;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnFeedBack, 2);
        sViewsWithIds.put(R.id.gvImages, 3);
        sViewsWithIds.put(R.id.tvFeedBackInputCount, 4);
    }

    public ActivityFeedbackCommitBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackCommitBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the text box; slots 2 to 4 are the views found only by id.
        super(dataBindingComponent, view, 0, (Button) bindings[2], (EditText) bindings[1], (ContentGridView) bindings[3], (TextView) bindings[4]);
        this.edFeedbackInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityFeedbackCommitBindingImpl.this.edFeedbackInput);
                FeedbackViewModel vm = ActivityFeedbackCommitBindingImpl.this.mVm;
                // Edits typed while no model is set are not kept anywhere.
                if (vm != null) {
                    vm.setContent(textString);
                }
            }
        };
        // invalidateAll below replaces this with bit 2, which makes the first pass also attach the
        // watcher.
        this.mDirtyFlags = -1L;
        this.edFeedbackInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable FeedbackViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Same id 11 that setVariable matches.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedbackViewModel vm = this.mVm;
        String content = null;
        // Runs on bit 1 or bit 2; a null model leaves content null and writes null into the box.
        if ((dirtyFlags & 3) != 0 && vm != null) {
            content = vm.getContent();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.edFeedbackInput, content);
        }
        // Only a full pass attaches the watcher; setVm alone sets bit 1 and skips this, so the
        // watcher is not attached again.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edFeedbackInput, null, null, null, this.edFeedbackInputandroidTextAttrChanged);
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
            // Overwrites any pending bit 1; bit 2 still passes every check in executeBindings.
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
        if (11 == variableId) {
            // A value of the wrong type fails the cast; ids other than 11 return false.
            setVm((FeedbackViewModel) variable);
            return true;
        }
        return false;
    }
}
