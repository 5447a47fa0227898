/*
 * Holds int identifiers for animation resources, with one public static final field per animation,
 * so code can refer to each animation by a constant name instead of a literal number. The class
 * only carries these constants and keeps no state that anything reads or changes.
 */
package com.daltato.widget;

public final class R$anim {
  /**
   * Values rise in source order and none repeats, but they skip numbers between groups, for
   * example from 0x7f01000d straight to 0x7f010012. An identifier therefore can't be found by
   * adding an offset to a neighbour, so always use the named field.
   */
  public static final int abc_fade_in = 0x7f010002;

  public static final int abc_fade_out = 0x7f010003;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010004;

  public static final int abc_popup_enter = 0x7f010005;

  public static final int abc_popup_exit = 0x7f010006;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010007;

  public static final int abc_slide_in_bottom = 0x7f010008;

  public static final int abc_slide_in_top = 0x7f010009;

  public static final int abc_slide_out_bottom = 0x7f01000a;

  public static final int abc_slide_out_top = 0x7f01000b;

  public static final int abc_tooltip_enter = 0x7f01000c;

  public static final int abc_tooltip_exit = 0x7f01000d;

  /**
   * The checkbox and radio entries come in paired directions, such as to_checked and to_unchecked,
   * and each direction has its own distinct value.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;

  /**
   * Slide in and slide out entries are separate constants, so an enter and exit pair needs two
   * references.
   */
  public static final int design_bottom_sheet_slide_in = 0x7f010028;

  public static final int design_bottom_sheet_slide_out = 0x7f010029;

  public static final int design_snackbar_in = 0x7f01002a;

  public static final int design_snackbar_out = 0x7f01002b;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010041;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010042;

  public static final int mtrl_card_lowers_interpolator = 0x7f010043;

  public static final int pickerview_dialog_scale_in = 0x7f01004c;

  public static final int pickerview_dialog_scale_out = 0x7f01004d;

  public static final int pickerview_slide_in_bottom = 0x7f01004e;

  public static final int pickerview_slide_out_bottom = 0x7f01004f;

  public static final int utils_anim_left_out = 0x7f01007a;

  public static final int utils_anim_right_in = 0x7f01007b;

  public static final int widget_anim_bottom_in = 0x7f01007c;

  public static final int widget_anim_bottom_out = 0x7f01007d;

  /**
   * The private constructor keeps the class from being instantiated, so the fields are read
   * statically.
   */
  private R$anim() {
  }
}
