/*
 * Base type for the change-password screen's binding. It holds the save button and two text views
 * found in the layout, and the UsercenterViewModel that the subclass binds into its edit fields.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.vm.UsercenterViewModel;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read again by its text watchers at each change.
   */
  @Bindable
  protected UsercenterViewModel mViewModel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvChangePwdSendVerifyCode;

  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, TextView tvUserPhone,
      TextView tvChangePwdSendVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.tvUserPhone = tvUserPhone;
    this.tvChangePwdSendVerifyCode = tvChangePwdSendVerifyCode;
  }
}
