/*
 * Exposes the area text and delete mark of a subscribed-area row and holds three inputs for them:
 * the AreaEntity, a Boolean selected flag and a String text. The subclass implements the three
 * setters, each storing its value and marking the row dirty. The getters return what was stored,
 * which is null until set.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.model.entity.AreaEntity;

public abstract class ItemSelectAreaBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvDelete;

    @Bindable
    protected AreaEntity mArea;

    /**
     * A Boolean, so it can be null, and the subclass reads null as false.
     */
    @Bindable
    protected Boolean mSelected;

    @Bindable
    protected String mText;

    protected ItemSelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvArea, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArea = tvArea;
        this.tvDelete = tvDelete;
    }

    public abstract void setArea(@Nullable AreaEntity area);

    @Nullable
    public AreaEntity getArea() {
        return mArea;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }
}
