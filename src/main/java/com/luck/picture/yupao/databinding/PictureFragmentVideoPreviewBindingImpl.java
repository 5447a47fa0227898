/*
 * Inflation-time wiring for the video preview layout: the id table assigns slots 1 to 3,
 * mapBindings fills a four-slot array from the view tree, and the constructor passes those slots
 * to the base class while keeping slot 0, the root FrameLayout. With no variables, a bind only
 * clears the dirty flag set by invalidateAll.
 */
package com.luck.picture.yupao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.luck.picture.yupao.R;

/**
 * Binding for the video preview page: it hands out the player, the cover image and the play
 * button, which the fragment drives.
 */
public class PictureFragmentVideoPreviewBindingImpl extends PictureFragmentVideoPreviewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers follow the base constructor's argument order: play button 1, player 2,
        // cover 3; the count of 4 slots includes the root at 0.
        sparseIntArray.put(R.id.iv_play_video, 1);
        sparseIntArray.put(R.id.playerView, 2);
        sparseIntArray.put(R.id.preview_image, 3);
    }

    public PictureFragmentVideoPreviewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private PictureFragmentVideoPreviewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast must match the view type at its slot; the two ImageView slots differ only by
        // their index.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (PlayerView) objArr[2], (ImageView) objArr[3]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the single bit 1.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return false;
    }
}
