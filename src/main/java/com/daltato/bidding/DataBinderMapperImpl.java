/*
 * Maps the layout resource ids and root-view tags of this module's 29 data-bound layouts to
 * binding classes, and maps binding variable ids to names. getDataBinder turns an R.layout id into
 * a local constant through layoutIdMap, checks the root view's tag, and builds the matching
 * BindingImpl class. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. collectDependencies supplies the mappers of four other modules. For a
 * layout or id not listed here, lookups give null or 0 instead of throwing.
 */
package com.daltato.bidding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.bidding.databinding.ActivityAuthorityManageBindingImpl;
import com.daltato.bidding.databinding.ActivityBiddingInfoDetailsBindingImpl;
import com.daltato.bidding.databinding.ActivityChangePhoneBindingImpl;
import com.daltato.bidding.databinding.ActivityFeedbackCommitBindingImpl;
import com.daltato.bidding.databinding.ActivityForgetPasswordBindingImpl;
import com.daltato.bidding.databinding.ActivityLoginBindingImpl;
import com.daltato.bidding.databinding.ActivityMainBindingImpl;
import com.daltato.bidding.databinding.ActivityModifyPasswordBindingImpl;
import com.daltato.bidding.databinding.ActivityPersonInfoBindingImpl;
import com.daltato.bidding.databinding.ActivityPurchaseVipBindingImpl;
import com.daltato.bidding.databinding.ActivityRegisterBindingImpl;
import com.daltato.bidding.databinding.IncludeBiddingInfoBasicBindingImpl;
import com.daltato.bidding.databinding.IncludeBiddingInfoHeadBindingImpl;
import com.daltato.bidding.databinding.IncludeBiddingInfoHeadNewBindingImpl;
import com.daltato.bidding.databinding.ItemHomeBiddingAreaLevel1BindingImpl;
import com.daltato.bidding.databinding.ItemHomeBiddingAreaLevel2BindingImpl;
import com.daltato.bidding.databinding.ItemHomeKeyWordsBindingImpl;
import com.daltato.bidding.databinding.ItemHomeListBindingImpl;
import com.daltato.bidding.databinding.ItemHomePeriodsBindingImpl;
import com.daltato.bidding.databinding.ItemInvitationListBindingImpl;
import com.daltato.bidding.databinding.ItemMultiplePickerFlowBindingImpl;
import com.daltato.bidding.databinding.ItemMultiplePickerGridBindingImpl;
import com.daltato.bidding.databinding.ItemSelectAreaBindingImpl;
import com.daltato.bidding.databinding.ItemSelectIndustryBindingImpl;
import com.daltato.bidding.databinding.ItemSelectKeyWordsBindingImpl;
import com.daltato.bidding.databinding.ItemSelectPeriodBindingImpl;
import com.daltato.bidding.databinding.LayoutMultipleAreaPickerLevel1BindingImpl;
import com.daltato.bidding.databinding.LayoutMultipleAreaPickerLevel2BindingImpl;
import com.daltato.bidding.databinding.PopupWindowMulitplePickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 29 with no gaps or repeats, and none is 0.
   * SparseIntArray.get yields 0 for an absent key, and getDataBinder reads 0 as a layout this
   * mapper does not know. Adding a layout takes four changes: a new unused constant, a put in the
   * static block, a tag entry in InnerLayoutIdLookup and a switch case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAUTHORITYMANAGE = 1;

  private static final int LAYOUT_ACTIVITYBIDDINGINFODETAILS = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACKCOMMIT = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 9;

  private static final int LAYOUT_ACTIVITYPURCHASEVIP = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_INCLUDEBIDDINGINFOBASIC = 12;

  private static final int LAYOUT_INCLUDEBIDDINGINFOHEAD = 13;

  private static final int LAYOUT_INCLUDEBIDDINGINFOHEADNEW = 14;

  private static final int LAYOUT_ITEMHOMEBIDDINGAREALEVEL1 = 15;

  private static final int LAYOUT_ITEMHOMEBIDDINGAREALEVEL2 = 16;

  private static final int LAYOUT_ITEMHOMEKEYWORDS = 17;

  private static final int LAYOUT_ITEMHOMELIST = 18;

  private static final int LAYOUT_ITEMHOMEPERIODS = 19;

  private static final int LAYOUT_ITEMINVITATIONLIST = 20;

  private static final int LAYOUT_ITEMMULTIPLEPICKERFLOW = 21;

  private static final int LAYOUT_ITEMMULTIPLEPICKERGRID = 22;

  private static final int LAYOUT_ITEMSELECTAREA = 23;

  private static final int LAYOUT_ITEMSELECTINDUSTRY = 24;

  private static final int LAYOUT_ITEMSELECTKEYWORDS = 25;

  private static final int LAYOUT_ITEMSELECTPERIOD = 26;

  private static final int LAYOUT_LAYOUTMULTIPLEAREAPICKERLEVEL1 = 27;

  private static final int LAYOUT_LAYOUTMULTIPLEAREAPICKERLEVEL2 = 28;

  private static final int LAYOUT_POPUPWINDOWMULITPLEPICKER = 29;

  /**
   * The capacity of 29 matches the puts below. Keys are R.layout ids and values are the local
   * constants.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(29);

  static {
    // Filled once during class initialisation. Each R.layout id is put once, and a repeated key
    // would silently replace the earlier value.
    layoutIdMap.put(R.layout.activity_authority_manage, LAYOUT_ACTIVITYAUTHORITYMANAGE);
    layoutIdMap.put(R.layout.activity_bidding_info_details, LAYOUT_ACTIVITYBIDDINGINFODETAILS);
    layoutIdMap.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    layoutIdMap.put(R.layout.activity_feedback_commit, LAYOUT_ACTIVITYFEEDBACKCOMMIT);
    layoutIdMap.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    layoutIdMap.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    layoutIdMap.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    layoutIdMap.put(R.layout.activity_purchase_vip, LAYOUT_ACTIVITYPURCHASEVIP);
    layoutIdMap.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIdMap.put(R.layout.include_bidding_info_basic, LAYOUT_INCLUDEBIDDINGINFOBASIC);
    layoutIdMap.put(R.layout.include_bidding_info_head, LAYOUT_INCLUDEBIDDINGINFOHEAD);
    layoutIdMap.put(R.layout.include_bidding_info_head_new, LAYOUT_INCLUDEBIDDINGINFOHEADNEW);
    layoutIdMap.put(R.layout.item_home_bidding_area_level1, LAYOUT_ITEMHOMEBIDDINGAREALEVEL1);
    layoutIdMap.put(R.layout.item_home_bidding_area_level2, LAYOUT_ITEMHOMEBIDDINGAREALEVEL2);
    layoutIdMap.put(R.layout.item_home_key_words, LAYOUT_ITEMHOMEKEYWORDS);
    layoutIdMap.put(R.layout.item_home_list, LAYOUT_ITEMHOMELIST);
    layoutIdMap.put(R.layout.item_home_periods, LAYOUT_ITEMHOMEPERIODS);
    layoutIdMap.put(R.layout.item_invitation_list, LAYOUT_ITEMINVITATIONLIST);
    layoutIdMap.put(R.layout.item_multiple_picker_flow, LAYOUT_ITEMMULTIPLEPICKERFLOW);
    layoutIdMap.put(R.layout.item_multiple_picker_grid, LAYOUT_ITEMMULTIPLEPICKERGRID);
    layoutIdMap.put(R.layout.item_select_area, LAYOUT_ITEMSELECTAREA);
    layoutIdMap.put(R.layout.item_select_industry, LAYOUT_ITEMSELECTINDUSTRY);
    layoutIdMap.put(R.layout.item_select_key_words, LAYOUT_ITEMSELECTKEYWORDS);
    layoutIdMap.put(R.layout.item_select_period, LAYOUT_ITEMSELECTPERIOD);
    layoutIdMap.put(R.layout.layout_multiple_area_picker_level1, LAYOUT_LAYOUTMULTIPLEAREAPICKERLEVEL1);
    layoutIdMap.put(R.layout.layout_multiple_area_picker_level2, LAYOUT_LAYOUTMULTIPLEAREAPICKERLEVEL2);
    layoutIdMap.put(R.layout.popup_window_mulitple_picker, LAYOUT_POPUPWINDOWMULITPLEPICKER);
  }

  /**
   * Returns the mappers of four other modules: the data binding base adapters and three library
   * packages. The list capacity of 4 matches the four adds, and each call builds a fresh list of
   * new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.http.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.luck.picture.yupao.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. For example, a view inflated from activity_login
   * with the tag layout/activity_login_0 gives layoutIdMap value 6. That selects case
   * LAYOUT_ACTIVITYLOGIN, the tag matches, and the method returns a new ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the static block gives 0 here, so the test below is the known-layout
    // check.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only known layouts reach this read. If the root view of a known layout has no tag, the
      // call fails with a RuntimeException instead of producing a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string: layout/, then the layout name, then _0. These
      // are the same strings InnerLayoutIdLookup maps back. Because equals is called on the
      // literal, a tag that is not a String simply fails the match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORITYMANAGE: {
          if ("layout/activity_authority_manage_0".equals(tag)) {
            return new ActivityAuthorityManageBindingImpl(component, view);
          }
          // A known layout with any other tag is an error, not a null result. That covers a
          // different suffix such as layout/activity_authority_manage_1 and a tag from another
          // layout. The message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_authority_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIDDINGINFODETAILS: {
          if ("layout/activity_bidding_info_details_0".equals(tag)) {
            return new ActivityBiddingInfoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bidding_info_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKCOMMIT: {
          if ("layout/activity_feedback_commit_0".equals(tag)) {
            return new ActivityFeedbackCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEVIP: {
          if ("layout/activity_purchase_vip_0".equals(tag)) {
            return new ActivityPurchaseVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBIDDINGINFOBASIC: {
          if ("layout/include_bidding_info_basic_0".equals(tag)) {
            return new IncludeBiddingInfoBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bidding_info_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBIDDINGINFOHEAD: {
          if ("layout/include_bidding_info_head_0".equals(tag)) {
            return new IncludeBiddingInfoHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bidding_info_head is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBIDDINGINFOHEADNEW: {
          if ("layout/include_bidding_info_head_new_0".equals(tag)) {
            return new IncludeBiddingInfoHeadNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bidding_info_head_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBIDDINGAREALEVEL1: {
          if ("layout/item_home_bidding_area_level1_0".equals(tag)) {
            return new ItemHomeBiddingAreaLevel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_bidding_area_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBIDDINGAREALEVEL2: {
          if ("layout/item_home_bidding_area_level2_0".equals(tag)) {
            return new ItemHomeBiddingAreaLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_bidding_area_level2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEKEYWORDS: {
          if ("layout/item_home_key_words_0".equals(tag)) {
            return new ItemHomeKeyWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_key_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIST: {
          if ("layout/item_home_list_0".equals(tag)) {
            return new ItemHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPERIODS: {
          if ("layout/item_home_periods_0".equals(tag)) {
            return new ItemHomePeriodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_periods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITATIONLIST: {
          if ("layout/item_invitation_list_0".equals(tag)) {
            return new ItemInvitationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invitation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPLEPICKERFLOW: {
          if ("layout/item_multiple_picker_flow_0".equals(tag)) {
            return new ItemMultiplePickerFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_picker_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPLEPICKERGRID: {
          if ("layout/item_multiple_picker_grid_0".equals(tag)) {
            return new ItemMultiplePickerGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_picker_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTAREA: {
          if ("layout/item_select_area_0".equals(tag)) {
            return new ItemSelectAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTINDUSTRY: {
          if ("layout/item_select_industry_0".equals(tag)) {
            return new ItemSelectIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_industry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTKEYWORDS: {
          if ("layout/item_select_key_words_0".equals(tag)) {
            return new ItemSelectKeyWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_key_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPERIOD: {
          if ("layout/item_select_period_0".equals(tag)) {
            return new ItemSelectPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_period is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTIPLEAREAPICKERLEVEL1: {
          if ("layout/layout_multiple_area_picker_level1_0".equals(tag)) {
            return new LayoutMultipleAreaPickerLevel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_area_picker_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTIPLEAREAPICKERLEVEL2: {
          if ("layout/layout_multiple_area_picker_level2_0".equals(tag)) {
            return new LayoutMultipleAreaPickerLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_area_picker_level2 is invalid. Received: " + tag);
        }
        // This is the last of the 29 cases. The tag, the R.layout field and the binding class all
        // spell the word as mulitple, and all three must keep that same spelling to match.
        case  LAYOUT_POPUPWINDOWMULITPLEPICKER: {
          if ("layout/popup_window_mulitple_picker_0".equals(tag)) {
            return new PopupWindowMulitplePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_mulitple_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdMap has no entry for layoutId. Every known layout either returns
    // or throws inside the switch, so null here always means the layout is not handled by this
    // mapper.
    return null;
  }

  /**
   * Converts a root tag back to an R.layout id. For example, layout/item_home_list_0 gives
   * R.layout.item_home_list. A null tag, an unlisted string, or a listed name with another suffix
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and return null, but this early return skips the lookup and
    // the nested-class load.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser. So its 29-entry map is
    // built on the first call here, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The result is unboxed only after the null check. Unboxing a missing entry directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant that takes all root views. Null or empty input gives null at once. For a
   * known layout the first view must have a tag, but no case here builds a binding from several
   * views. Every call that does not throw therefore returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the lookup so that views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No multi-root layout is registered here. So this return is reached both for unknown layouts
    // and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Returns the variable name for a binding id from InnerBrLookup. Ids outside 0 to 12 give null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the 13 binding variable names by id. The array is built on the first call to
   * convertBrIdToString, through nested-class initialisation.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is the _all entry. Ids 1 to 12 follow the alphabetical order of the names, so a new
      // name placed in that order shifts the ids after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "biddingInfo");
      sKeys.put(2, "clickProxy");
      sKeys.put(3, "data");
      sKeys.put(4, "editorText");
      sKeys.put(5, "headImageUrl");
      sKeys.put(6, "isEditor");
      sKeys.put(7, "isVerifying");
      sKeys.put(8, "item");
      sKeys.put(9, "text");
      sKeys.put(10, "title");
      sKeys.put(11, "vm");
      sKeys.put(12, "withBorderWidth");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each of the 29 tag strings maps to its R.layout
   * id. A key here and the matching case literal must stay identical, or getLayoutId and
   * getDataBinder disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // The _0 suffix is part of the exact key match, so a tag with the same layout name but
      // another suffix finds no entry.
      sKeys.put("layout/activity_authority_manage_0", R.layout.activity_authority_manage);
      sKeys.put("layout/activity_bidding_info_details_0", R.layout.activity_bidding_info_details);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_feedback_commit_0", R.layout.activity_feedback_commit);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_person_info_0", R.layout.activity_person_info);
      sKeys.put("layout/activity_purchase_vip_0", R.layout.activity_purchase_vip);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/include_bidding_info_basic_0", R.layout.include_bidding_info_basic);
      sKeys.put("layout/include_bidding_info_head_0", R.layout.include_bidding_info_head);
      sKeys.put("layout/include_bidding_info_head_new_0", R.layout.include_bidding_info_head_new);
      sKeys.put("layout/item_home_bidding_area_level1_0", R.layout.item_home_bidding_area_level1);
      sKeys.put("layout/item_home_bidding_area_level2_0", R.layout.item_home_bidding_area_level2);
      sKeys.put("layout/item_home_key_words_0", R.layout.item_home_key_words);
      sKeys.put("layout/item_home_list_0", R.layout.item_home_list);
      sKeys.put("layout/item_home_periods_0", R.layout.item_home_periods);
      sKeys.put("layout/item_invitation_list_0", R.layout.item_invitation_list);
      sKeys.put("layout/item_multiple_picker_flow_0", R.layout.item_multiple_picker_flow);
      sKeys.put("layout/item_multiple_picker_grid_0", R.layout.item_multiple_picker_grid);
      sKeys.put("layout/item_select_area_0", R.layout.item_select_area);
      sKeys.put("layout/item_select_industry_0", R.layout.item_select_industry);
      sKeys.put("layout/item_select_key_words_0", R.layout.item_select_key_words);
      sKeys.put("layout/item_select_period_0", R.layout.item_select_period);
      sKeys.put("layout/layout_multiple_area_picker_level1_0", R.layout.layout_multiple_area_picker_level1);
      sKeys.put("layout/layout_multiple_area_picker_level2_0", R.layout.layout_multiple_area_picker_level2);
      sKeys.put("layout/popup_window_mulitple_picker_0", R.layout.popup_window_mulitple_picker);
    }
  }
}
