package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.vm.UsercenterViewModel;

/**
 * Base binding for the modify-password layout. The subclass assigns mViewModel through
 * setViewModel.
 */
public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @Bindable
  protected UsercenterViewModel mViewModel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, TextView titleText, TextView hintText) {
    // The three views are passed in from slots found by the subclass's mapBindings call.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.hintText = hintText;
  }
}
