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

    @Bindable
    protected Industry mIndustry;

    protected ItemSelectIndustryBinding(Object obj, View view2, int i, RecyclerView recyclerView, TextView textView) {
        super(obj, view2, i);
        this.list = recyclerView;
        this.tvName = textView;
    }

    public abstract void setIndustry(@Nullable Industry industry);

    @Nullable
    public Industry getIndustry() {
        return mIndustry;
    }
}
