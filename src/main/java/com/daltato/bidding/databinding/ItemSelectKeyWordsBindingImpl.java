/*
 * Draws a keyword row from title, selected and keyWord. Each setter stores its value, sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings then redraws all three views if any
 * bit is set, with selected choosing the shown text and hiding the delete mark. Only title also
 * reports a property change and can be set by id through setVariable.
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

/**
 * Binding for one subscribed keyword, shown as title. The first row, drawn as selected, is the
 * add-keyword entry and shows keyWord; the other rows carry a delete mark.
 */
public class ItemSelectKeyWordsBindingImpl extends ItemSelectKeyWordsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSelectKeyWordsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemSelectKeyWordsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 2 holds tvDelete and index 1 holds tvKeyword, with the root at index 0, three
        // slots in all.
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDelete.setTag(null);
        this.tvKeyword.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable id 10 changed; setVariable accepts the
        // same id.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    @Override
    public void setKeyWord(@Nullable String keyWord) {
        this.mKeyWord = keyWord;
        synchronized (this) {
            this.mDirtyFlags |= 4;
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
        String title = this.mTitle;
        // safeUnbox turns a null Boolean into false, so an unset flag draws the title with the
        // delete mark shown.
        boolean selected = safeUnbox(this.mSelected);
        String keyWord = this.mKeyWord;
        // Mask 15 covers bits 1, 2 and 4 and the redraw-all bit 8, so a change to any one input
        // rewrites all three views. For example, setSelected(true) alone leaves 2, and 2 & 15 is
        // nonzero, so tvKeyword shows keyWord and tvDelete is hidden.
        if ((dirtyFlags & 15) != 0) {
            // Selecting the root also selects its children, so the row and its text change colour
            // together.
            this.mboundView0.setSelected(selected);
            TextViewBindingAdapter.setText(this.tvKeyword, selected ? keyWord : (title));
            this.tvDelete.setVisibility(selected ? View.GONE : View.VISIBLE);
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
            // This replaces the pending bits rather than adding to them, since the redraw-all bit
            // alone already makes every view redraw.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is accepted, cast to String, and a non-String value makes the cast throw. Any
        // other id returns false and leaves the binding unchanged.
        if (10 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }
}
