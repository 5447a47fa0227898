/*
 * Abstract base for the feedback binding. It holds the send button, the text box, the image grid
 * and the input-count text as final fields set once in the constructor, plus the bindable
 * FeedbackViewModel that setVm stores.
 */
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

    /**
     * Null until setVm runs; the subclass binds only the text box to it, so the grid and count
     * text are left to other code.
     */
    @Bindable
    protected FeedbackViewModel mVm;

    protected ActivityFeedbackCommitBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFeedBack, EditText edFeedbackInput, ContentGridView gvImages, TextView tvFeedBackInputCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFeedBack = btnFeedBack;
        this.edFeedbackInput = edFeedbackInput;
        this.gvImages = gvImages;
        this.tvFeedBackInputCount = tvFeedBackInputCount;
    }

    public abstract void setVm(@Nullable FeedbackViewModel vm);
}
