/*
 * Holds a keyword row's two texts, the keyword and a delete mark, and its three inputs: title,
 * keyWord and a selected flag that chooses between them. The setters are left to the concrete
 * binding, which schedules the redraw; the getters only return the stored values.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectKeyWordsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvKeyword;

    @Bindable
    protected String mTitle;

    /**
     * This is a boxed Boolean, so it can be null; the concrete binding reads null as false.
     */
    @Bindable
    protected Boolean mSelected;

    @Bindable
    protected String mKeyWord;

    protected ItemSelectKeyWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDelete, TextView tvKeyword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvKeyword = tvKeyword;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setKeyWord(@Nullable String keyWord);

    @Nullable
    public String getKeyWord() {
        return mKeyWord;
    }
}
