package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.base.widget.grid.ContentGridView;
import com.daltato.bidding.vm.FeedbackViewModel;

public abstract class ActivityFeedbackCommitBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFeedBack;

    @NonNull
    public final EditText edFeedbackInput;

    @NonNull
    public final ContentGridView gvImages;

    @NonNull
    public final TextView tvFeedBackInputCount;

    @Bindable
    protected FeedbackViewModel mVm;

    protected ActivityFeedbackCommitBinding(Object obj, View view2, int i, Button button, EditText editText, ContentGridView contentGridView, TextView textView) {
        super(obj, view2, i);
        this.btnFeedBack = button;
        this.edFeedbackInput = editText;
        this.gvImages = contentGridView;
        this.tvFeedBackInputCount = textView;
    }

    public abstract void setVm(@Nullable FeedbackViewModel vm);
}
