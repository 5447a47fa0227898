/*
 * Base binding for the video preview layout, holding its play button, player and cover image. The
 * constructor takes two ImageViews, the play button first and the cover second, so swapped
 * arguments would still compile but give each field the other's view.
 */
package com.luck.picture.yupao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PictureFragmentVideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView previewImage;

    protected PictureFragmentVideoPreviewBinding(Object obj, View view2, int i, ImageView imageView, PlayerView playerView, ImageView imageView2) {
        super(obj, view2, i);
        this.ivPlayVideo = imageView;
        this.playerView = playerView;
        this.previewImage = imageView2;
    }
}
