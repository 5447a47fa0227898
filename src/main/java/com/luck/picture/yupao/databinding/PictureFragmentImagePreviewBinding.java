/*
 * Base binding for the image preview layout: it holds the photo view, which the implementation
 * hands to its constructor from the views it mapped.
 */
package com.luck.picture.yupao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PictureFragmentImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoView;

    protected PictureFragmentImagePreviewBinding(Object obj, View view2, int i, ImageView imageView) {
        super(obj, view2, i);
        this.photoView = imageView;
    }
}
