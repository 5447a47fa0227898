/*
 * Base type for the person-info screen's binding. It exposes the screen's row layouts, text views,
 * edit fields and avatar image, which the subclass finds and passes in through the constructor.
 * The subclass fills these views from the bound user and writes some edits back into it.
 */
package com.daltato.bidding.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.model.entity.LoginDataEntity;
import com.daltato.bidding.widget.ClickGetFocusEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for the person-info layout. The user shown is held in mData and replaced through
 * setData.
 */
public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
  /**
   * Edit field for the company name; the subclass copies its text into the user's user_info.
   */
  @NonNull
  public final ClickGetFocusEditText companyNameEdit;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * The subclass sets no values on these RelativeLayout rows.
   */
  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout areaLayout;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final RelativeLayout industryLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout nicknameLayout;

  /**
   * areaText is a TextView, yet the subclass both fills it and watches it, copying its text into
   * user_info's area field.
   */
  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView companyTypeText;

  @NonNull
  public final ClickGetFocusEditText nicknameEdit;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView industryText;

  /**
   * Read by the subclass's watchers and executeBindings, and written only through setData.
   */
  @Bindable
  protected LoginDataEntity.User mData;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields; the
   * subclass shown passes 0.
   */
  protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickGetFocusEditText companyNameEdit, CircleImageView avatarImage,
      RelativeLayout avatarLayout, RelativeLayout nameLayout, RelativeLayout areaLayout,
      RelativeLayout typeLayout, RelativeLayout industryLayout, RelativeLayout phoneLayout,
      RelativeLayout nicknameLayout, TextView areaText, TextView companyTypeText,
      ClickGetFocusEditText nicknameEdit, TextView tvOk, TextView phoneText,
      TextView industryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameEdit = companyNameEdit;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.nameLayout = nameLayout;
    this.areaLayout = areaLayout;
    this.typeLayout = typeLayout;
    this.industryLayout = industryLayout;
    this.phoneLayout = phoneLayout;
    this.nicknameLayout = nicknameLayout;
    this.areaText = areaText;
    this.companyTypeText = companyTypeText;
    this.nicknameEdit = nicknameEdit;
    this.tvOk = tvOk;
    this.phoneText = phoneText;
    this.industryText = industryText;
  }

  /**
   * The subclass stores the user in mData, marks it dirty, notifies id 3 and schedules a rebind; a
   * null user clears the bound views.
   */
  public abstract void setData(@Nullable LoginDataEntity.User data);

  /**
   * Returns the last user given to setData, or null before any.
   */
  @Nullable
  public LoginDataEntity.User getData() {
    return mData;
  }
}
