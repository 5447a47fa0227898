/*
 * Holds the views of an industry row, a name text and a nested list, and the Industry it shows.
 * The concrete binding stores the industry and redraws the name from it; the list is only handed
 * out for other code to fill.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.bidding.model.entity.Industry;

public abstract class ItemSelectIndustryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView tvName;

    /**
     * Read back by getIndustry and written only through setIndustry, which also schedules the
     * redraw.
     */
    @Bindable
    protected Industry mIndustry;

    protected ItemSelectIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.tvName = tvName;
    }

    public abstract void setIndustry(@Nullable Industry industry);

    @Nullable
    public Industry getIndustry() {
        return mIndustry;
    }
}
