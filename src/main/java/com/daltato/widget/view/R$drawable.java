/*
 * Holds named int identifiers for drawable resources, one public static final constant per name.
 * Code passes these to APIs that take a resource id, rather than writing the numbers by hand. The
 * class keeps no state and has no behaviour beyond these constants. It is final and cannot be
 * constructed, so each field is read directly as R$drawable.name. Values rise strictly in
 * declaration order, which follows the alphabetical order of the names, and all of them share the
 * leading digits 0x7f08.
 */
package com.daltato.widget.view;

/**
 * Each field is looked up by its name. A caller that compares or switches on these ids depends
 * only on the values being distinct, which the strictly rising order guarantees.
 */
public final class R$drawable {
    /**
     * Every field is a compile-time constant, so Java copies its value into each class that reads
     * it. Changing a number here does not reach callers already built against the old value until
     * they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The _000 and _015 suffixes are just part of the names. No array or method here links the
     * frames of a sequence, so code that wants one frame must name it directly.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * Name suffixes jump from 00001 to 00012, while the ids differ by one (0x7f080014 and
     * 0x7f080015). The numbers inside a name therefore say nothing about the spacing of ids.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    /**
     * The abc_ entries continue in alphabetical order, and their ids still rise by exactly one per
     * line up to 0x7f080045.
     */
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * Ids skip from 0x7f080045 to 0x7f080048 here. Ids are not contiguous, so no code should work
     * out one drawable's id by adding an offset to another's.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    /**
     * Another gap follows: 0x7f08004c is followed by 0x7f080050, which leaves three values unused
     * between the text cursor entry and the textfield entries.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * Because the values rise strictly, no two fields share one. That means a switch over these
     * ids, which is legal because they are constants, cannot end up with duplicate case labels.
     */
    public static final int avd_hide_password = 0x7f08005a;
    public static final int avd_show_password = 0x7f08005b;
    /**
     * The btn_checkbox and btn_radio entries are separate constants for each state and for each
     * direction of change. Swapping checked for unchecked means choosing another field, not
     * deriving a value from this one.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08005f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080060;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080061;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080062;
    public static final int btn_radio_off_mtrl = 0x7f080066;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080067;
    public static final int btn_radio_on_mtrl = 0x7f080068;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080069;
    /**
     * The common_ and core_ entries sit at 0x7f080072, 0x7f080076 and 0x7f080077. Their ids are
     * spread out with gaps, and only alphabetical order places them.
     */
    public static final int common_ic_upload_tips = 0x7f080072;
    public static final int core_ic_close_v1 = 0x7f080076;
    public static final int core_ic_upload_fail = 0x7f080077;
    /**
     * Entries prefixed design_ are numbered one apart from 0x7f08007c to 0x7f080081, a run of six
     * with no gaps.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08007c;
    public static final int design_fab_background = 0x7f08007d;
    public static final int design_ic_visibility = 0x7f08007e;
    public static final int design_ic_visibility_off = 0x7f08007f;
    public static final int design_password_eye = 0x7f080080;
    public static final int design_snackbar_background = 0x7f080081;
    /**
     * From here the ids jump past 0x7f0800f4. The number of fields listed gives no measure of how
     * wide the id range is.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0800f4;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800f5;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800f6;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800f7;
    public static final int material_ic_calendar_black_24dp = 0x7f080116;
    public static final int material_ic_clear_black_24dp = 0x7f080117;
    public static final int material_ic_edit_black_24dp = 0x7f080118;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080119;
    /**
     * There is a gap of two between 0x7f080119 and 0x7f08011c, so even neighbouring names with the
     * same prefix can have ids that are not adjacent.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08011c;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08011d;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08011e;
    /**
     * The mtrl_ entries run one apart from 0x7f080134 to 0x7f08013c. That run ends before
     * navigation_empty_icon at 0x7f08013e.
     */
    public static final int mtrl_dialog_background = 0x7f080134;
    public static final int mtrl_dropdown_arrow = 0x7f080135;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080136;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080137;
    public static final int mtrl_ic_cancel = 0x7f080138;
    public static final int mtrl_ic_error = 0x7f080139;
    public static final int mtrl_popupmenu_background = 0x7f08013a;
    public static final int mtrl_popupmenu_background_dark = 0x7f08013b;
    public static final int mtrl_tabs_default_indicator = 0x7f08013c;
    public static final int navigation_empty_icon = 0x7f08013e;
    public static final int nine_progressbar_color = 0x7f08013f;
    /**
     * The notification_ and notify_ entries fill 0x7f080140 through 0x7f08014b with no gaps,
     * giving twelve consecutive values.
     */
    public static final int notification_action_background = 0x7f080140;
    public static final int notification_bg = 0x7f080141;
    public static final int notification_bg_low = 0x7f080142;
    public static final int notification_bg_low_normal = 0x7f080143;
    public static final int notification_bg_low_pressed = 0x7f080144;
    public static final int notification_bg_normal = 0x7f080145;
    public static final int notification_bg_normal_pressed = 0x7f080146;
    public static final int notification_icon_background = 0x7f080147;
    public static final int notification_template_icon_bg = 0x7f080148;
    public static final int notification_template_icon_low_bg = 0x7f080149;
    public static final int notification_tile_bg = 0x7f08014a;
    public static final int notify_panel_notification_icon_bg = 0x7f08014b;
    /**
     * Ids jump from 0x7f08014b to 0x7f0801b0, a difference of 101. This shows how thinly the
     * fields cover the range.
     */
    public static final int selector_pickerview_btn = 0x7f0801b0;
    /**
     * The shape_bg_ names and their ids are constants like every other field here. Nothing in this
     * class checks or enforces the colours or radii that the names mention.
     */
    public static final int shape_bg_black65_r4 = 0x7f0801b5;
    public static final int shape_bg_blue_radius100_trans = 0x7f0801b6;
    public static final int shape_bg_gray = 0x7f0801b9;
    public static final int shape_bg_gray_radius100_trans = 0x7f0801ba;
    public static final int shape_bg_gray_radius5_trans = 0x7f0801bb;
    public static final int shape_flexbox_divider = 0x7f0801d3;
    public static final int shape_flexbox_divider_8 = 0x7f0801d4;
    public static final int shape_toast = 0x7f0801e9;
    /**
     * test_custom_background is an ordinary public constant just like the others. Its access and
     * type give it no special treatment.
     */
    public static final int test_custom_background = 0x7f08021a;
    public static final int tooltip_frame_dark = 0x7f08021c;
    public static final int tooltip_frame_light = 0x7f08021d;
    /**
     * The widget_ entries follow the same pattern as the rest. Renaming one means updating each
     * reference by name, because callers hold the name, not the number.
     */
    public static final int widget_bg_common_dark_gray = 0x7f080258;
    public static final int widget_ic_image_agin = 0x7f08025a;
    public static final int widget_ic_launcher = 0x7f08025b;
    public static final int widget_ic_mac_home_release = 0x7f08025c;
    public static final int widget_ic_main_add = 0x7f08025d;
    public static final int widget_ic_nine_again = 0x7f08025e;
    public static final int widget_layer_bg_home_bottom = 0x7f080262;
    public static final int widget_shape_bg_gray = 0x7f080266;
    public static final int widget_shape_bg_loading = 0x7f080268;
    public static final int widget_shape_black40_4 = 0x7f08026a;
    public static final int widget_shape_btn_orange = 0x7f08026b;
    /**
     * Ids here continue rising past 0x7f08026b. The last field below, at 0x7f08027c, is the
     * highest value in the class.
     */
    public static final int widget_svg_ic_icon_video = 0x7f080277;
    public static final int worknew_shape_type_of_work_tag = 0x7f08027c;

    /**
     * The private constructor stops anyone from creating an instance. Together with final on the
     * class, it leaves the static fields as the only members anyone can use.
     */
    private R$drawable() {
    }
}
