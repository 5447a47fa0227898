/*
 * Holds int identifiers for animator resources as public static final fields. Its only other
 * member is a private constructor that blocks instantiation.
 */
package com.daltato.widget;

public final class R$animator {
  /**
   * As in the other identifier classes, the numbers increase without repeats yet skip values, such
   * as 0x7f020002 to 0x7f02000d, so refer to each one by its field name.
   */
  public static final int design_appbar_state_list_animator = 0x7f020000;

  public static final int design_fab_hide_motion_spec = 0x7f020001;

  public static final int design_fab_show_motion_spec = 0x7f020002;

  public static final int mtrl_btn_state_list_anim = 0x7f02000d;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000e;

  public static final int mtrl_card_state_list_anim = 0x7f02000f;

  public static final int mtrl_chip_state_list_anim = 0x7f020010;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020013;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7f020014;

  public static final int mtrl_extended_fab_state_list_animator = 0x7f020015;

  public static final int mtrl_fab_hide_motion_spec = 0x7f020016;

  public static final int mtrl_fab_show_motion_spec = 0x7f020017;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020018;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020019;

  private R$animator() {
  }
}
