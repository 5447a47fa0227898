package com.luck.picture.yupao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the photo-select layout, which has no bound views and no variables.
 */
public abstract class CommonPhotoSelectBinding extends ViewDataBinding {

    /**
     * i is the number of observable fields to watch; the Impl passes 0.
     */
    protected CommonPhotoSelectBinding(Object obj, View view2, int i) {
        super(obj, view2, i);
    }
}
