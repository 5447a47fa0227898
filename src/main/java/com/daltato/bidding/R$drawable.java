/*
 * Defines one public static final int for each drawable resource name, 708 fields in all, each
 * tagged @DrawableRes so Android lint can check that an int passed where a drawable is expected is
 * one of these references. The initializers are compile-time constants, so the Java compiler
 * copies each value into every class that reads it, and editing a value here does not reach
 * classes compiled earlier. The values climb by exactly one in declaration order, from 2131230727
 * up to 2131231434, so no two fields share a value. The class is final and its one constructor is
 * private, so it works purely as a namespace for these constants.
 */
package com.daltato.bidding;

import androidx.annotation.DrawableRes;

/**
 * The dollar sign is a legal character in a Java identifier, so R$drawable is one ordinary
 * top-level class name in this package and code refers to it as com.daltato.bidding.R$drawable;
 * final stops any class from extending it.
 */
public final class R$drawable {

    /**
     * A field's value equals 2131230727 plus its zero-based position in declaration order. The 79
     * abc_ fields take positions 0 through 78, so this first one holds 2131230727 and
     * abc_vector_test ends the run at 2131230727 + 78 = 2131230805.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230728;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230729;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230730;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131230731;

    /**
     * The _000 and _015 pair is declared back to back, so the two values differ by exactly one:
     * 2131230732 and 2131230733. The btn_radio and btn_switch pairs below follow the same spacing.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131230734;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230735;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131230736;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131230737;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230742;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230743;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    @DrawableRes
    public static final int abc_control_background_material = 2131230745;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131230746;

    @DrawableRes
    public static final int abc_edit_text_material = 2131230747;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230748;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131230750;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230752;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131230755;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131230759;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131230760;

    /**
     * Each _holo_dark and _holo_light pair here is declared back to back, so the values differ by
     * one, for example 2131230761 and 2131230762. Only the field name identifies which drawable is
     * meant; the gap of one comes from declaration order alone.
     */
    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131230761;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131230762;

    @DrawableRes
    public static final int abc_list_divider_material = 2131230763;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131230765;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131230766;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131230767;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131230768;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131230773;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131230774;

    /**
     * Because every value is a constant expression and all of them differ, any set of these fields
     * can serve as case labels in one switch over a drawable id without a duplicate-label compile
     * error.
     */
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131230776;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131230777;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131230778;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131230779;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131230785;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131230786;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131230787;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131230789;

    @DrawableRes
    public static final int abc_star_black_48dp = 2131230790;

    @DrawableRes
    public static final int abc_star_half_black_48dp = 2131230791;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131230792;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131230794;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131230796;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131230804;

    @DrawableRes
    public static final int abc_vector_test = 2131230805;

    /**
     * The app_ pair follows the abc_ run directly. Position 79 gives 2131230727 + 79 = 2131230806
     * for app_home_share_bg, and the next position gives 2131230807 for app_ic_share_head.
     */
    @DrawableRes
    public static final int app_home_share_bg = 2131230806;

    @DrawableRes
    public static final int app_ic_share_head = 2131230807;

    /**
     * arrow_down and arrow_up hold 2131230808 and 2131230809. They are separate constants from
     * ddm_ic_arrow_down, ms_ic_arrow_down, ic_icon_arrow_down and the other arrow fields, so
     * swapping one for another still compiles and passes the annotation check but names a
     * different drawable.
     */
    @DrawableRes
    public static final int arrow_down = 2131230808;

    @DrawableRes
    public static final int arrow_up = 2131230809;

    /**
     * avd_hide_password and avd_show_password sit at positions 83 and 84, giving 2131230810 and
     * 2131230811.
     */
    @DrawableRes
    public static final int avd_hide_password = 2131230810;

    @DrawableRes
    public static final int avd_show_password = 2131230811;

    /**
     * blue_button_background holds 2131230812, far from gray_button_background at 2131230937,
     * green_button_background at 2131230938 and red_button_background at 2131231141. A value comes
     * from its field's place in the list, never from a shared suffix in the name.
     */
    @DrawableRes
    public static final int blue_button_background = 2131230812;

    /**
     * The two brvah_ fields hold 2131230813 and 2131230814. The second name extends the first, yet
     * they are independent constants one apart.
     */
    @DrawableRes
    public static final int brvah_sample_footer_loading = 2131230813;

    @DrawableRes
    public static final int brvah_sample_footer_loading_progress = 2131230814;

    /**
     * The btn_ run has 14 fields at positions 88 through 101, valued 2131230815 through
     * 2131230828. The _false and _true names sit next to their selector, so
     * btn_left_bottom_selector is 2131230819 and btn_left_true is 2131230821.
     */
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131230815;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230816;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131230817;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230818;

    @DrawableRes
    public static final int btn_left_bottom_selector = 2131230819;

    @DrawableRes
    public static final int btn_left_false = 2131230820;

    @DrawableRes
    public static final int btn_left_true = 2131230821;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131230822;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230823;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131230824;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230825;

    @DrawableRes
    public static final int btn_right_bottom_selector = 2131230826;

    @DrawableRes
    public static final int btn_right_false = 2131230827;

    @DrawableRes
    public static final int btn_right_true = 2131230828;

    /**
     * buybuybuy holds 2131230829 and checkbox_selector holds 2131230830. Both are plain positions
     * 102 and 103 in the sequence.
     */
    @DrawableRes
    public static final int buybuybuy = 2131230829;

    @DrawableRes
    public static final int checkbox_selector = 2131230830;

    /**
     * The five common_ fields run from 2131230831 to 2131230835. common_ic_camera at 2131230831 is
     * a different constant from ic_camera at 2131230939 and ps_ic_camera at 2131231100.
     */
    @DrawableRes
    public static final int common_ic_camera = 2131230831;

    @DrawableRes
    public static final int common_ic_close_photo = 2131230832;

    @DrawableRes
    public static final int common_ic_image = 2131230833;

    @DrawableRes
    public static final int common_ic_upload_tips = 2131230834;

    @DrawableRes
    public static final int common_ic_video = 2131230835;

    /**
     * The four core_ fields occupy 2131230836 through 2131230839, positions 109 to 112.
     */
    @DrawableRes
    public static final int core_bg_share_close_timer = 2131230836;

    @DrawableRes
    public static final int core_bg_share_close_timer_w = 2131230837;

    @DrawableRes
    public static final int core_ic_close_v1 = 2131230838;

    @DrawableRes
    public static final int core_ic_upload_fail = 2131230839;

    /**
     * ddm_ic_arrow_down is 2131230840 and ddm_ic_arrow_up is 2131230841, so down precedes up here,
     * as it does for the other arrow pairs in this class.
     */
    @DrawableRes
    public static final int ddm_ic_arrow_down = 2131230840;

    @DrawableRes
    public static final int ddm_ic_arrow_up = 2131230841;

    /**
     * def is 2131230842 and def_qq is 2131230843. The sel and sel_qq pair further down sits
     * exactly 300 positions later, at 2131231142 and 2131231143.
     */
    @DrawableRes
    public static final int def = 2131230842;

    @DrawableRes
    public static final int def_qq = 2131230843;

    /**
     * Six design_ fields span 2131230844 to 2131230849. design_ic_visibility and
     * design_ic_visibility_off differ by one, like the pet_icon_visibility pair at 2131231065 and
     * 2131231066.
     */
    @DrawableRes
    public static final int design_bottom_navigation_item_background = 2131230844;

    @DrawableRes
    public static final int design_fab_background = 2131230845;

    @DrawableRes
    public static final int design_ic_visibility = 2131230846;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131230847;

    @DrawableRes
    public static final int design_password_eye = 2131230848;

    @DrawableRes
    public static final int design_snackbar_background = 2131230849;

    /**
     * The four dialog_ fields hold 2131230850 through 2131230853. dialog_shadow at 2131230853 is
     * separate from ps_dialog_shadow at 2131231091.
     */
    @DrawableRes
    public static final int dialog_background = 2131230850;

    @DrawableRes
    public static final int dialog_background_dark = 2131230851;

    @DrawableRes
    public static final int dialog_custom_bg = 2131230852;

    @DrawableRes
    public static final int dialog_shadow = 2131230853;

    /**
     * empty_drawable is a real entry with value 2131230854. Every value in the class is positive
     * and non-zero, so code that uses 0 to mean "no drawable" never confuses that with this field
     * or any other here.
     */
    @DrawableRes
    public static final int empty_drawable = 2131230854;

    /**
     * error_center_x and error_circle hold 2131230855 and 2131230856. The success_ pair at
     * 2131231228 and the warning_ pair at 2131231318 are declared far away and so are not
     * contiguous with these.
     */
    @DrawableRes
    public static final int error_center_x = 2131230855;

    @DrawableRes
    public static final int error_circle = 2131230856;

    /**
     * The exo_ prefix covers 79 fields at positions 130 through 208, valued 2131230857 to
     * 2131230935, the same count as the abc_ run. This first sub-run of exo_controls_ names has 14
     * fields, 2131230857 through 2131230870.
     */
    @DrawableRes
    public static final int exo_controls_fastforward = 2131230857;

    @DrawableRes
    public static final int exo_controls_fullscreen_enter = 2131230858;

    @DrawableRes
    public static final int exo_controls_fullscreen_exit = 2131230859;

    @DrawableRes
    public static final int exo_controls_next = 2131230860;

    @DrawableRes
    public static final int exo_controls_pause = 2131230861;

    @DrawableRes
    public static final int exo_controls_play = 2131230862;

    @DrawableRes
    public static final int exo_controls_previous = 2131230863;

    @DrawableRes
    public static final int exo_controls_repeat_all = 2131230864;

    @DrawableRes
    public static final int exo_controls_repeat_off = 2131230865;

    @DrawableRes
    public static final int exo_controls_repeat_one = 2131230866;

    @DrawableRes
    public static final int exo_controls_rewind = 2131230867;

    @DrawableRes
    public static final int exo_controls_shuffle_off = 2131230868;

    @DrawableRes
    public static final int exo_controls_shuffle_on = 2131230869;

    @DrawableRes
    public static final int exo_controls_vr = 2131230870;

    /**
     * exo_edit_mode_logo at 2131230871 sits alone between the exo_controls_ and exo_ic_ sub-runs,
     * at position 144.
     */
    @DrawableRes
    public static final int exo_edit_mode_logo = 2131230871;

    /**
     * The exo_ic_ sub-run has 17 fields, 2131230872 through 2131230888, ending with
     * exo_ic_subtitle_on.
     */
    @DrawableRes
    public static final int exo_ic_audiotrack = 2131230872;

    @DrawableRes
    public static final int exo_ic_check = 2131230873;

    @DrawableRes
    public static final int exo_ic_chevron_left = 2131230874;

    @DrawableRes
    public static final int exo_ic_chevron_right = 2131230875;

    @DrawableRes
    public static final int exo_ic_default_album_image = 2131230876;

    @DrawableRes
    public static final int exo_ic_forward = 2131230877;

    @DrawableRes
    public static final int exo_ic_fullscreen_enter = 2131230878;

    @DrawableRes
    public static final int exo_ic_fullscreen_exit = 2131230879;

    @DrawableRes
    public static final int exo_ic_pause_circle_filled = 2131230880;

    @DrawableRes
    public static final int exo_ic_play_circle_filled = 2131230881;

    @DrawableRes
    public static final int exo_ic_rewind = 2131230882;

    @DrawableRes
    public static final int exo_ic_settings = 2131230883;

    @DrawableRes
    public static final int exo_ic_skip_next = 2131230884;

    @DrawableRes
    public static final int exo_ic_skip_previous = 2131230885;

    @DrawableRes
    public static final int exo_ic_speed = 2131230886;

    @DrawableRes
    public static final int exo_ic_subtitle_off = 2131230887;

    @DrawableRes
    public static final int exo_ic_subtitle_on = 2131230888;

    /**
     * The exo_icon_ sub-run has 16 fields, 2131230889 through 2131230904. Its names overlap with
     * exo_controls_ names, yet each value here is 32 higher than its exo_controls_ counterpart
     * where both exist, for example play 2131230862 versus 2131230895.
     */
    @DrawableRes
    public static final int exo_icon_circular_play = 2131230889;

    @DrawableRes
    public static final int exo_icon_fastforward = 2131230890;

    @DrawableRes
    public static final int exo_icon_fullscreen_enter = 2131230891;

    @DrawableRes
    public static final int exo_icon_fullscreen_exit = 2131230892;

    @DrawableRes
    public static final int exo_icon_next = 2131230893;

    @DrawableRes
    public static final int exo_icon_pause = 2131230894;

    @DrawableRes
    public static final int exo_icon_play = 2131230895;

    @DrawableRes
    public static final int exo_icon_previous = 2131230896;

    @DrawableRes
    public static final int exo_icon_repeat_all = 2131230897;

    @DrawableRes
    public static final int exo_icon_repeat_off = 2131230898;

    @DrawableRes
    public static final int exo_icon_repeat_one = 2131230899;

    @DrawableRes
    public static final int exo_icon_rewind = 2131230900;

    @DrawableRes
    public static final int exo_icon_shuffle_off = 2131230901;

    @DrawableRes
    public static final int exo_icon_shuffle_on = 2131230902;

    @DrawableRes
    public static final int exo_icon_stop = 2131230903;

    @DrawableRes
    public static final int exo_icon_vr = 2131230904;

    /**
     * The eight exo_notification_ fields span 2131230905 to 2131230912.
     * exo_notification_small_icon at 2131230911 has no counterpart in the other exo_ sub-runs.
     */
    @DrawableRes
    public static final int exo_notification_fastforward = 2131230905;

    @DrawableRes
    public static final int exo_notification_next = 2131230906;

    @DrawableRes
    public static final int exo_notification_pause = 2131230907;

    @DrawableRes
    public static final int exo_notification_play = 2131230908;

    @DrawableRes
    public static final int exo_notification_previous = 2131230909;

    @DrawableRes
    public static final int exo_notification_rewind = 2131230910;

    @DrawableRes
    public static final int exo_notification_small_icon = 2131230911;

    @DrawableRes
    public static final int exo_notification_stop = 2131230912;

    /**
     * exo_rounded_rectangle is 2131230913, position 186, just before the styled-controls sub-run.
     */
    @DrawableRes
    public static final int exo_rounded_rectangle = 2131230913;

    /**
     * The exo_styled_controls_ sub-run is the longest exo_ group at 22 fields, 2131230914 through
     * 2131230935. Its last field closes the exo_ prefix at position 208.
     */
    @DrawableRes
    public static final int exo_styled_controls_audiotrack = 2131230914;

    @DrawableRes
    public static final int exo_styled_controls_check = 2131230915;

    @DrawableRes
    public static final int exo_styled_controls_fastforward = 2131230916;

    @DrawableRes
    public static final int exo_styled_controls_fullscreen_enter = 2131230917;

    @DrawableRes
    public static final int exo_styled_controls_fullscreen_exit = 2131230918;

    @DrawableRes
    public static final int exo_styled_controls_next = 2131230919;

    /**
     * exo_styled_controls_overflow_hide and _overflow_show hold 2131230920 and 2131230921. Neither
     * name appears in the other exo_ sub-runs.
     */
    @DrawableRes
    public static final int exo_styled_controls_overflow_hide = 2131230920;

    @DrawableRes
    public static final int exo_styled_controls_overflow_show = 2131230921;

    @DrawableRes
    public static final int exo_styled_controls_pause = 2131230922;

    @DrawableRes
    public static final int exo_styled_controls_play = 2131230923;

    @DrawableRes
    public static final int exo_styled_controls_previous = 2131230924;

    @DrawableRes
    public static final int exo_styled_controls_repeat_all = 2131230925;

    @DrawableRes
    public static final int exo_styled_controls_repeat_off = 2131230926;

    @DrawableRes
    public static final int exo_styled_controls_repeat_one = 2131230927;

    @DrawableRes
    public static final int exo_styled_controls_rewind = 2131230928;

    @DrawableRes
    public static final int exo_styled_controls_settings = 2131230929;

    @DrawableRes
    public static final int exo_styled_controls_shuffle_off = 2131230930;

    @DrawableRes
    public static final int exo_styled_controls_shuffle_on = 2131230931;

    @DrawableRes
    public static final int exo_styled_controls_speed = 2131230932;

    @DrawableRes
    public static final int exo_styled_controls_subtitle_off = 2131230933;

    @DrawableRes
    public static final int exo_styled_controls_subtitle_on = 2131230934;

    @DrawableRes
    public static final int exo_styled_controls_vr = 2131230935;

    /**
     * gif_tag holds 2131230936. ps_gif_tag at 2131231092 is 156 positions later and is a separate
     * constant.
     */
    @DrawableRes
    public static final int gif_tag = 2131230936;

    /**
     * gray_button_background and green_button_background are adjacent at 2131230937 and
     * 2131230938, which is 125 and 126 positions after blue_button_background.
     */
    @DrawableRes
    public static final int gray_button_background = 2131230937;

    @DrawableRes
    public static final int green_button_background = 2131230938;

    /**
     * The ic_ prefix covers 36 fields, 2131230939 through 2131230974, positions 212 to 247. Names
     * with an extra icon_ segment such as ic_icon_add sit inside this run rather than in a run of
     * their own.
     */
    @DrawableRes
    public static final int ic_camera = 2131230939;

    @DrawableRes
    public static final int ic_check = 2131230940;

    @DrawableRes
    public static final int ic_checked = 2131230941;

    @DrawableRes
    public static final int ic_clock_black_24dp = 2131230942;

    @DrawableRes
    public static final int ic_delete = 2131230943;

    @DrawableRes
    public static final int ic_delete_photo = 2131230944;

    /**
     * ic_dialog_error, ic_dialog_hint and ic_dialog_succeed take three consecutive values,
     * 2131230945 to 2131230947.
     */
    @DrawableRes
    public static final int ic_dialog_error = 2131230945;

    @DrawableRes
    public static final int ic_dialog_hint = 2131230946;

    @DrawableRes
    public static final int ic_dialog_succeed = 2131230947;

    @DrawableRes
    public static final int ic_icon_add = 2131230948;

    @DrawableRes
    public static final int ic_icon_arrow_down = 2131230949;

    @DrawableRes
    public static final int ic_icon_arrow_up = 2131230950;

    /**
     * The two bidding-related ic_icon_ fields hold 2131230951 and 2131230952. They are the only
     * ic_ names here that contain bidding.
     */
    @DrawableRes
    public static final int ic_icon_bidding_sub_area_selector_delete = 2131230951;

    @DrawableRes
    public static final int ic_icon_bidding_sub_right_arrow = 2131230952;

    @DrawableRes
    public static final int ic_icon_close = 2131230953;

    @DrawableRes
    public static final int ic_icon_delete = 2131230954;

    @DrawableRes
    public static final int ic_icon_edit = 2131230955;

    @DrawableRes
    public static final int ic_icon_pop_close = 2131230956;

    @DrawableRes
    public static final int ic_image_delete = 2131230957;

    @DrawableRes
    public static final int ic_keyboard_black_24dp = 2131230958;

    /**
     * ic_launcher, ic_launcher_background and ic_launcher_foreground hold 2131230959, 2131230960
     * and 2131230961. widget_ic_launcher at 2131231323 is a different constant.
     */
    @DrawableRes
    public static final int ic_launcher = 2131230959;

    @DrawableRes
    public static final int ic_launcher_background = 2131230960;

    @DrawableRes
    public static final int ic_launcher_foreground = 2131230961;

    @DrawableRes
    public static final int ic_list_empty = 2131230962;

    @DrawableRes
    public static final int ic_loading = 2131230963;

    /**
     * The four ic_mtrl_ fields run 2131230964 to 2131230967. They are kept apart from the mtrl_
     * run at 2131231028 onward because names beginning ic_ are declared earlier.
     */
    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131230964;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131230965;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131230966;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131230967;

    @DrawableRes
    public static final int ic_no_data = 2131230968;

    @DrawableRes
    public static final int ic_picture_lib_return = 2131230969;

    @DrawableRes
    public static final int ic_placeholder = 2131230970;

    @DrawableRes
    public static final int ic_selected = 2131230971;

    @DrawableRes
    public static final int ic_title = 2131230972;

    @DrawableRes
    public static final int ic_unselected = 2131230973;

    @DrawableRes
    public static final int ic_video_play = 2131230974;

    /**
     * icon_ios_thumb is 2131230975 and icon_ios_thumb_disable is 2131230976. The
     * selector_switch_ios_thumb field at 2131231156 is separate from both.
     */
    @DrawableRes
    public static final int icon_ios_thumb = 2131230975;

    @DrawableRes
    public static final int icon_ios_thumb_disable = 2131230976;

    /**
     * image_placeholder holds 2131230977. ic_placeholder 2131230970, ps_ic_placeholder 2131231109
     * and ps_image_placeholder 2131231119 are four distinct ints that all carry the same
     * annotation.
     */
    @DrawableRes
    public static final int image_placeholder = 2131230977;

    /**
     * indicator_normal and indicator_selected are 2131230978 and 2131230979, positions 251 and
     * 252.
     */
    @DrawableRes
    public static final int indicator_normal = 2131230978;

    @DrawableRes
    public static final int indicator_selected = 2131230979;

    /**
     * item_select_bg holds 2131230980. ps_item_select_bg at 2131231120 lies exactly 140 positions
     * further on.
     */
    @DrawableRes
    public static final int item_select_bg = 2131230980;

    /**
     * Eight jpush_ fields span 2131230981 to 2131230988. The name jpush_ic_action_cancle is used
     * here as written.
     */
    @DrawableRes
    public static final int jpush_btn_bg_green_playable = 2131230981;

    @DrawableRes
    public static final int jpush_ic_action_cancle = 2131230982;

    @DrawableRes
    public static final int jpush_ic_action_close = 2131230983;

    @DrawableRes
    public static final int jpush_ic_action_close2 = 2131230984;

    @DrawableRes
    public static final int jpush_ic_richpush_actionbar_back = 2131230985;

    @DrawableRes
    public static final int jpush_ic_richpush_actionbar_divider = 2131230986;

    @DrawableRes
    public static final int jpush_richpush_btn_selector = 2131230987;

    @DrawableRes
    public static final int jpush_richpush_progressbar = 2131230988;

    /**
     * kprogresshud_spinner, layer_bg_selector_item and loading_progress hold three consecutive
     * values, 2131230989 through 2131230991.
     */
    @DrawableRes
    public static final int kprogresshud_spinner = 2131230989;

    @DrawableRes
    public static final int layer_bg_selector_item = 2131230990;

    @DrawableRes
    public static final int loading_progress = 2131230991;

    /**
     * lock is 2131230992 and unlock is 2131231284, 292 positions apart, because fields starting
     * with u are declared much later.
     */
    @DrawableRes
    public static final int lock = 2131230992;

    /**
     * The four login_svg_ fields run 2131230993 to 2131230996. Each name without _s is immediately
     * followed by its _s form, so each such pair differs by one.
     */
    @DrawableRes
    public static final int login_svg_hide_password = 2131230993;

    @DrawableRes
    public static final int login_svg_hide_password_s = 2131230994;

    @DrawableRes
    public static final int login_svg_show_password = 2131230995;

    @DrawableRes
    public static final int login_svg_show_password_s = 2131230996;

    /**
     * The ten material_ fields span 2131230997 to 2131231006. material_ic_edit_black_24dp at
     * 2131231000 is position 273.
     */
    @DrawableRes
    public static final int material_cursor_drawable = 2131230997;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131230998;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131230999;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131231000;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231001;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231002;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231003;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231004;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231005;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231006;

    /**
     * The nine md_ fields hold 2131231007 through 2131231015. Each base name is followed by its
     * _dark name, giving pairs such as 2131231009 and 2131231010 for md_btn_selector.
     */
    @DrawableRes
    public static final int md_btn_selected = 2131231007;

    @DrawableRes
    public static final int md_btn_selected_dark = 2131231008;

    @DrawableRes
    public static final int md_btn_selector = 2131231009;

    @DrawableRes
    public static final int md_btn_selector_dark = 2131231010;

    @DrawableRes
    public static final int md_item_selected = 2131231011;

    @DrawableRes
    public static final int md_item_selected_dark = 2131231012;

    @DrawableRes
    public static final int md_selector = 2131231013;

    @DrawableRes
    public static final int md_selector_dark = 2131231014;

    @DrawableRes
    public static final int md_transparent = 2131231015;

    /**
     * The four mdtp_ fields run 2131231016 to 2131231019. The mdtp_ prefix is distinct from md_,
     * so these follow rather than interleave.
     */
    @DrawableRes
    public static final int mdtp_done_background_color = 2131231016;

    @DrawableRes
    public static final int mdtp_done_background_color_dark = 2131231017;

    @DrawableRes
    public static final int mdtp_material_button_background = 2131231018;

    @DrawableRes
    public static final int mdtp_material_button_selected = 2131231019;

    /**
     * message_tip_bg, mlet_selector_bg and more_1x take 2131231020, 2131231021 and 2131231022.
     */
    @DrawableRes
    public static final int message_tip_bg = 2131231020;

    @DrawableRes
    public static final int mlet_selector_bg = 2131231021;

    @DrawableRes
    public static final int more_1x = 2131231022;

    /**
     * The five ms_ fields hold 2131231023 through 2131231027. ms_drop_down_bg and
     * ms_drop_down_bg_radius differ by one.
     */
    @DrawableRes
    public static final int ms_background_selector = 2131231023;

    @DrawableRes
    public static final int ms_drop_down_bg = 2131231024;

    @DrawableRes
    public static final int ms_drop_down_bg_radius = 2131231025;

    @DrawableRes
    public static final int ms_ic_arrow_down = 2131231026;

    @DrawableRes
    public static final int ms_ic_arrow_up = 2131231027;

    /**
     * The nine mtrl_ fields span 2131231028 to 2131231036. mtrl_popupmenu_background and its _dark
     * form hold 2131231034 and 2131231035.
     */
    @DrawableRes
    public static final int mtrl_dialog_background = 2131231028;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131231029;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131231030;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131231031;

    @DrawableRes
    public static final int mtrl_ic_cancel = 2131231032;

    @DrawableRes
    public static final int mtrl_ic_error = 2131231033;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131231034;

    @DrawableRes
    public static final int mtrl_popupmenu_background_dark = 2131231035;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131231036;

    /**
     * mvvm_shape_bg_corner_3 is 2131231037, a separate constant from shape_bg_corner_3 at
     * 2131231160.
     */
    @DrawableRes
    public static final int mvvm_shape_bg_corner_3 = 2131231037;

    /**
     * navigation_empty_icon and nine_progressbar_color hold 2131231038 and 2131231039, positions
     * 311 and 312.
     */
    @DrawableRes
    public static final int navigation_empty_icon = 2131231038;

    @DrawableRes
    public static final int nine_progressbar_color = 2131231039;

    /**
     * Eleven notification_ fields run from 2131231040 to 2131231050, and
     * notify_panel_notification_icon_bg follows at 2131231051.
     */
    @DrawableRes
    public static final int notification_action_background = 2131231040;

    @DrawableRes
    public static final int notification_bg = 2131231041;

    @DrawableRes
    public static final int notification_bg_low = 2131231042;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131231043;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131231044;

    @DrawableRes
    public static final int notification_bg_normal = 2131231045;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131231046;

    @DrawableRes
    public static final int notification_icon_background = 2131231047;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131231048;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131231049;

    @DrawableRes
    public static final int notification_tile_bg = 2131231050;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131231051;

    /**
     * num_oval 2131231052 and orange_oval 2131231053 each sit exactly 70 positions before
     * ps_num_oval 2131231122 and ps_orange_oval 2131231123.
     */
    @DrawableRes
    public static final int num_oval = 2131231052;

    @DrawableRes
    public static final int orange_oval = 2131231053;

    /**
     * pe_ic_remove and pe_rounded_border_tv hold 2131231054 and 2131231055.
     */
    @DrawableRes
    public static final int pe_ic_remove = 2131231054;

    @DrawableRes
    public static final int pe_rounded_border_tv = 2131231055;

    /**
     * The four permission_ fields, 2131231056 to 2131231059, are followed directly by the five
     * permissionx_ fields, 2131231060 to 2131231064. The two prefixes differ, so they are separate
     * sets even though the numbers are contiguous.
     */
    @DrawableRes
    public static final int permission_ic_camera = 2131231056;

    @DrawableRes
    public static final int permission_ic_location = 2131231057;

    @DrawableRes
    public static final int permission_ic_phone = 2131231058;

    @DrawableRes
    public static final int permission_ic_storage = 2131231059;

    @DrawableRes
    public static final int permissionx_default_dialog_bg = 2131231060;

    @DrawableRes
    public static final int permissionx_ic_alert = 2131231061;

    @DrawableRes
    public static final int permissionx_ic_install = 2131231062;

    @DrawableRes
    public static final int permissionx_ic_notification = 2131231063;

    @DrawableRes
    public static final int permissionx_ic_setting = 2131231064;

    /**
     * pet_icon_visibility_24dp is 2131231065 and pet_icon_visibility_off_24dp is 2131231066.
     */
    @DrawableRes
    public static final int pet_icon_visibility_24dp = 2131231065;

    @DrawableRes
    public static final int pet_icon_visibility_off_24dp = 2131231066;

    /**
     * pic_invite_friend and pic_logoff_tips hold 2131231067 and 2131231068. They come before the
     * picture_ run because pic_ sorts first in this list.
     */
    @DrawableRes
    public static final int pic_invite_friend = 2131231067;

    @DrawableRes
    public static final int pic_logoff_tips = 2131231068;

    /**
     * The four picture_ fields span 2131231069 to 2131231072.
     */
    @DrawableRes
    public static final int picture_back = 2131231069;

    @DrawableRes
    public static final int picture_loading = 2131231070;

    @DrawableRes
    public static final int picture_shape_black70_stroke1_radius8 = 2131231071;

    @DrawableRes
    public static final int picture_warning = 2131231072;

    /**
     * progress_bar_ct is 2131231073 and progressbar is 2131231074, two different constants despite
     * their similar names.
     */
    @DrawableRes
    public static final int progress_bar_ct = 2131231073;

    @DrawableRes
    public static final int progressbar = 2131231074;

    /**
     * The ps_ prefix holds 61 fields at positions 348 through 408, valued 2131231075 to
     * 2131231135. Many names repeat unprefixed fields elsewhere, but each ps_ value is its own
     * int.
     */
    @DrawableRes
    public static final int ps_album_bg = 2131231075;

    @DrawableRes
    public static final int ps_anim_progress = 2131231076;

    @DrawableRes
    public static final int ps_audio_placeholder = 2131231077;

    /**
     * The six ps_btn_ left and right fields, 2131231078 to 2131231083, are distinct from the
     * btn_left_ and btn_right_ fields at 2131230819 to 2131230828.
     */
    @DrawableRes
    public static final int ps_btn_left_bottom_selector = 2131231078;

    @DrawableRes
    public static final int ps_btn_left_normal = 2131231079;

    @DrawableRes
    public static final int ps_btn_left_select = 2131231080;

    @DrawableRes
    public static final int ps_btn_right_bottom_selector = 2131231081;

    @DrawableRes
    public static final int ps_btn_right_normal = 2131231082;

    @DrawableRes
    public static final int ps_btn_right_select = 2131231083;

    @DrawableRes
    public static final int ps_btn_selector = 2131231084;

    @DrawableRes
    public static final int ps_cancel_default_bg = 2131231085;

    @DrawableRes
    public static final int ps_checkbox_selector = 2131231086;

    @DrawableRes
    public static final int ps_default_num_oval_normal = 2131231087;

    @DrawableRes
    public static final int ps_default_num_oval_selected = 2131231088;

    @DrawableRes
    public static final int ps_default_num_selector = 2131231089;

    @DrawableRes
    public static final int ps_dialog_loading_bg = 2131231090;

    @DrawableRes
    public static final int ps_dialog_shadow = 2131231091;

    @DrawableRes
    public static final int ps_gif_tag = 2131231092;

    /**
     * The five ps_ic_audio fields take 2131231093 through 2131231097 in a row, so
     * ps_ic_audio_play_cover sits between ps_ic_audio_play and ps_ic_audio_stop.
     */
    @DrawableRes
    public static final int ps_ic_audio = 2131231093;

    @DrawableRes
    public static final int ps_ic_audio_placeholder = 2131231094;

    @DrawableRes
    public static final int ps_ic_audio_play = 2131231095;

    @DrawableRes
    public static final int ps_ic_audio_play_cover = 2131231096;

    @DrawableRes
    public static final int ps_ic_audio_stop = 2131231097;

    @DrawableRes
    public static final int ps_ic_back = 2131231098;

    @DrawableRes
    public static final int ps_ic_black_back = 2131231099;

    @DrawableRes
    public static final int ps_ic_camera = 2131231100;

    @DrawableRes
    public static final int ps_ic_default_arrow = 2131231101;

    @DrawableRes
    public static final int ps_ic_delete = 2131231102;

    @DrawableRes
    public static final int ps_ic_editor = 2131231103;

    @DrawableRes
    public static final int ps_ic_fast_play = 2131231104;

    @DrawableRes
    public static final int ps_ic_grey_arrow = 2131231105;

    @DrawableRes
    public static final int ps_ic_no_data = 2131231106;

    @DrawableRes
    public static final int ps_ic_normal = 2131231107;

    @DrawableRes
    public static final int ps_ic_normal_back = 2131231108;

    @DrawableRes
    public static final int ps_ic_placeholder = 2131231109;

    /**
     * ps_ic_preview_selected 2131231110 and ps_ic_selected 2131231113 are separate from
     * ic_selected at 2131230971.
     */
    @DrawableRes
    public static final int ps_ic_preview_selected = 2131231110;

    @DrawableRes
    public static final int ps_ic_progress = 2131231111;

    @DrawableRes
    public static final int ps_ic_seek_bar_thumb = 2131231112;

    @DrawableRes
    public static final int ps_ic_selected = 2131231113;

    @DrawableRes
    public static final int ps_ic_shadow_bg = 2131231114;

    @DrawableRes
    public static final int ps_ic_slow_audio = 2131231115;

    @DrawableRes
    public static final int ps_ic_trans_1px = 2131231116;

    @DrawableRes
    public static final int ps_ic_video = 2131231117;

    @DrawableRes
    public static final int ps_ic_video_play = 2131231118;

    @DrawableRes
    public static final int ps_image_placeholder = 2131231119;

    @DrawableRes
    public static final int ps_item_select_bg = 2131231120;

    @DrawableRes
    public static final int ps_layer_progress = 2131231121;

    @DrawableRes
    public static final int ps_num_oval = 2131231122;

    @DrawableRes
    public static final int ps_orange_oval = 2131231123;

    @DrawableRes
    public static final int ps_original_checkbox = 2131231124;

    /**
     * ps_original_wechat_normal and ps_original_wechat_selected are adjacent at 2131231125 and
     * 2131231126, just after ps_original_checkbox at 2131231124.
     */
    @DrawableRes
    public static final int ps_original_wechat_normal = 2131231125;

    @DrawableRes
    public static final int ps_original_wechat_selected = 2131231126;

    @DrawableRes
    public static final int ps_preview_checkbox_selector = 2131231127;

    @DrawableRes
    public static final int ps_preview_gallery_bg = 2131231128;

    @DrawableRes
    public static final int ps_preview_gallery_frame = 2131231129;

    /**
     * ps_seek_bar_thumb_normal and _pressed hold 2131231130 and 2131231131.
     * video_seek_thumb_normal and _pressed at 2131231311 and 2131231312 are another, separate
     * pair.
     */
    @DrawableRes
    public static final int ps_seek_bar_thumb_normal = 2131231130;

    @DrawableRes
    public static final int ps_seek_bar_thumb_pressed = 2131231131;

    @DrawableRes
    public static final int ps_select_complete_bg = 2131231132;

    @DrawableRes
    public static final int ps_select_complete_normal_bg = 2131231133;

    @DrawableRes
    public static final int ps_view_normal = 2131231134;

    @DrawableRes
    public static final int ps_view_press = 2131231135;

    /**
     * push_pure_close holds 2131231136, the value just after the ps_ run ends.
     */
    @DrawableRes
    public static final int push_pure_close = 2131231136;

    /**
     * The four rb_ fields span 2131231137 to 2131231140. rb_bg_selector is the last of the four.
     */
    @DrawableRes
    public static final int rb_bg_disabled = 2131231137;

    @DrawableRes
    public static final int rb_bg_normal = 2131231138;

    @DrawableRes
    public static final int rb_bg_pressed = 2131231139;

    @DrawableRes
    public static final int rb_bg_selector = 2131231140;

    /**
     * red_button_background holds 2131231141, completing the four button background colours that
     * are spread across the list.
     */
    @DrawableRes
    public static final int red_button_background = 2131231141;

    /**
     * sel is 2131231142 and sel_qq is 2131231143, which is 300 more than def and def_qq
     * respectively.
     */
    @DrawableRes
    public static final int sel = 2131231142;

    @DrawableRes
    public static final int sel_qq = 2131231143;

    /**
     * Thirteen selector_ fields run from 2131231144 to 2131231156. Five of them contain bidding,
     * and they are the first five values of the run.
     */
    @DrawableRes
    public static final int selector_bidding_filterbar_edit_bg = 2131231144;

    @DrawableRes
    public static final int selector_bidding_sub_add_keywords = 2131231145;

    @DrawableRes
    public static final int selector_bidding_sub_area_selector_title_bg = 2131231146;

    @DrawableRes
    public static final int selector_bidding_sub_item_editor_bg = 2131231147;

    @DrawableRes
    public static final int selector_bidding_sub_item_label_bg = 2131231148;

    @DrawableRes
    public static final int selector_bidding_sub_item_label_white_bg = 2131231149;

    @DrawableRes
    public static final int selector_home_filterbar_keywords_checkbox = 2131231150;

    @DrawableRes
    public static final int selector_ios_back_drawable = 2131231151;

    @DrawableRes
    public static final int selector_pickerview_btn = 2131231152;

    @DrawableRes
    public static final int selector_push_switch_thumb = 2131231153;

    @DrawableRes
    public static final int selector_push_switch_track = 2131231154;

    @DrawableRes
    public static final int selector_submit_button_bg = 2131231155;

    @DrawableRes
    public static final int selector_switch_ios_thumb = 2131231156;

    /**
     * The shape_ prefix covers 60 fields, 2131231157 through 2131231216, at positions 430 to 489.
     */
    @DrawableRes
    public static final int shape_bg_black65_r4 = 2131231157;

    @DrawableRes
    public static final int shape_bg_blue_radius100_trans = 2131231158;

    @DrawableRes
    public static final int shape_bg_corner_20_solid_white = 2131231159;

    @DrawableRes
    public static final int shape_bg_corner_3 = 2131231160;

    @DrawableRes
    public static final int shape_bg_gray = 2131231161;

    @DrawableRes
    public static final int shape_bg_gray_radius100_trans = 2131231162;

    @DrawableRes
    public static final int shape_bg_gray_radius5_trans = 2131231163;

    @DrawableRes
    public static final int shape_bg_search_edit = 2131231164;

    @DrawableRes
    public static final int shape_bg_search_edit_white_bg = 2131231165;

    @DrawableRes
    public static final int shape_bg_solid_blue = 2131231166;

    @DrawableRes
    public static final int shape_bg_solid_blue_4radius = 2131231167;

    @DrawableRes
    public static final int shape_bg_solid_gray_4radius = 2131231168;

    @DrawableRes
    public static final int shape_bg_stroke_blue = 2131231169;

    @DrawableRes
    public static final int shape_bg_stroke_edit = 2131231170;

    @DrawableRes
    public static final int shape_bg_stroke_gray = 2131231171;

    @DrawableRes
    public static final int shape_bg_stroke_vip = 2131231172;

    @DrawableRes
    public static final int shape_bg_update_btn = 2131231173;

    @DrawableRes
    public static final int shape_bg_usercenter_vip_top = 2131231174;

    @DrawableRes
    public static final int shape_bg_white = 2131231175;

    @DrawableRes
    public static final int shape_bg_white_no_stroke = 2131231176;

    @DrawableRes
    public static final int shape_bg_white_no_stroke_10 = 2131231177;

    @DrawableRes
    public static final int shape_bottom_line_white_bg = 2131231178;

    @DrawableRes
    public static final int shape_bottom_shadow = 2131231179;

    @DrawableRes
    public static final int shape_btn_blue = 2131231180;

    @DrawableRes
    public static final int shape_btn_next = 2131231181;

    @DrawableRes
    public static final int shape_button_commit_cancel_bg = 2131231182;

    @DrawableRes
    public static final int shape_button_commit_confirm_bg = 2131231183;

    @DrawableRes
    public static final int shape_circle_yellow_bg = 2131231184;

    @DrawableRes
    public static final int shape_comment_dialog_sure = 2131231185;

    @DrawableRes
    public static final int shape_dialog_white_radius_bg = 2131231186;

    /**
     * shape_flexbox_divider and shape_flexbox_divider_8 differ by one, 2131231187 and 2131231188.
     */
    @DrawableRes
    public static final int shape_flexbox_divider = 2131231187;

    @DrawableRes
    public static final int shape_flexbox_divider_8 = 2131231188;

    @DrawableRes
    public static final int shape_gradient_cyan = 2131231189;

    @DrawableRes
    public static final int shape_gradient_yellow = 2131231190;

    @DrawableRes
    public static final int shape_half_transparent_rd4 = 2131231191;

    @DrawableRes
    public static final int shape_list_item_active_bg = 2131231192;

    @DrawableRes
    public static final int shape_list_item_normal_bg = 2131231193;

    /**
     * The three shape_push_switch_ fields, 2131231194 to 2131231196, are separate from
     * selector_push_switch_thumb and selector_push_switch_track at 2131231153 and 2131231154.
     */
    @DrawableRes
    public static final int shape_push_switch_thumb = 2131231194;

    @DrawableRes
    public static final int shape_push_switch_track_active = 2131231195;

    @DrawableRes
    public static final int shape_push_switch_track_normal = 2131231196;

    @DrawableRes
    public static final int shape_radius_2_golden_bg = 2131231197;

    @DrawableRes
    public static final int shape_radius_bg_gray = 2131231198;

    @DrawableRes
    public static final int shape_radius_bottom_white_bg = 2131231199;

    @DrawableRes
    public static final int shape_radius_btn_theme = 2131231200;

    @DrawableRes
    public static final int shape_radius_btn_yellow = 2131231201;

    @DrawableRes
    public static final int shape_radius_card_white_bg = 2131231202;

    @DrawableRes
    public static final int shape_radius_top_white_bg = 2131231203;

    @DrawableRes
    public static final int shape_selected_color_theme = 2131231204;

    @DrawableRes
    public static final int shape_selected_color_transparent = 2131231205;

    @DrawableRes
    public static final int shape_sign_hint_bottom = 2131231206;

    @DrawableRes
    public static final int shape_text_tag_theme = 2131231207;

    @DrawableRes
    public static final int shape_text_tag_white = 2131231208;

    @DrawableRes
    public static final int shape_toast = 2131231209;

    @DrawableRes
    public static final int shape_top_radius_white_bg = 2131231210;

    /**
     * shape_vip_price_selected and shape_vip_price_un_selected hold 2131231211 and 2131231212.
     */
    @DrawableRes
    public static final int shape_vip_price_selected = 2131231211;

    @DrawableRes
    public static final int shape_vip_price_un_selected = 2131231212;

    @DrawableRes
    public static final int shape_white_card_r_10 = 2131231213;

    @DrawableRes
    public static final int shape_white_card_r_15 = 2131231214;

    @DrawableRes
    public static final int shape_white_card_r_bottom_15 = 2131231215;

    /**
     * shape_daltato_toast is declared after shape_white_card_r_bottom_15 and so takes the next
     * value, 2131231216. Its value follows its position in the list, not its spelling.
     */
    @DrawableRes
    public static final int shape_daltato_toast = 2131231216;

    /**
     * share_normal and share_pressed are 2131231217 and 2131231218. simple_count_badge_bg follows
     * at 2131231219.
     */
    @DrawableRes
    public static final int share_normal = 2131231217;

    @DrawableRes
    public static final int share_pressed = 2131231218;

    @DrawableRes
    public static final int simple_count_badge_bg = 2131231219;

    /**
     * srb_ic_empty and srb_ic_filled hold 2131231220 and 2131231221, and stat_sys_third_app_notify
     * follows at 2131231222.
     */
    @DrawableRes
    public static final int srb_ic_empty = 2131231220;

    @DrawableRes
    public static final int srb_ic_filled = 2131231221;

    @DrawableRes
    public static final int stat_sys_third_app_notify = 2131231222;

    /**
     * The four stf_ fields run 2131231223 to 2131231226. stf_ic_empty is a different constant from
     * srb_ic_empty just above.
     */
    @DrawableRes
    public static final int stf_ic_empty = 2131231223;

    @DrawableRes
    public static final int stf_ic_error = 2131231224;

    @DrawableRes
    public static final int stf_ic_location_off = 2131231225;

    @DrawableRes
    public static final int stf_ic_offline = 2131231226;

    /**
     * stv_btn_selector_white holds 2131231227, position 500 in the sequence.
     */
    @DrawableRes
    public static final int stv_btn_selector_white = 2131231227;

    /**
     * success_bow and success_circle hold 2131231228 and 2131231229.
     */
    @DrawableRes
    public static final int success_bow = 2131231228;

    @DrawableRes
    public static final int success_circle = 2131231229;

    /**
     * The 21 svg_ fields span 2131231230 to 2131231250. Names with a trailing _s follow their base
     * names, for example svg_back at 2131231234 and svg_back_s at 2131231237, though not always
     * directly.
     */
    @DrawableRes
    public static final int svg_add_image = 2131231230;

    @DrawableRes
    public static final int svg_add_image_s = 2131231231;

    @DrawableRes
    public static final int svg_arrow_down_black = 2131231232;

    @DrawableRes
    public static final int svg_arrow_up_black = 2131231233;

    @DrawableRes
    public static final int svg_back = 2131231234;

    @DrawableRes
    public static final int svg_back_black = 2131231235;

    @DrawableRes
    public static final int svg_back_black_s = 2131231236;

    @DrawableRes
    public static final int svg_back_s = 2131231237;

    @DrawableRes
    public static final int svg_bidding_detail_type_bg = 2131231238;

    @DrawableRes
    public static final int svg_close_w = 2131231239;

    @DrawableRes
    public static final int svg_close_w_s = 2131231240;

    @DrawableRes
    public static final int svg_gray_close = 2131231241;

    @DrawableRes
    public static final int svg_icon_right = 2131231242;

    @DrawableRes
    public static final int svg_item_home_list_location = 2131231243;

    @DrawableRes
    public static final int svg_item_home_list_time = 2131231244;

    @DrawableRes
    public static final int svg_item_home_list_type = 2131231245;

    @DrawableRes
    public static final int svg_search_gray = 2131231246;

    @DrawableRes
    public static final int svg_search_gray_s = 2131231247;

    @DrawableRes
    public static final int svg_white_back = 2131231248;

    @DrawableRes
    public static final int svg_white_close = 2131231249;

    @DrawableRes
    public static final int svg_white_close_s = 2131231250;

    /**
     * swb_md_thumb holds 2131231251.
     */
    @DrawableRes
    public static final int swb_md_thumb = 2131231251;

    /**
     * The six tcv_ fields run 2131231252 to 2131231257. Each left, middle or right option is
     * followed directly by its _selected form.
     */
    @DrawableRes
    public static final int tcv_left_option = 2131231252;

    @DrawableRes
    public static final int tcv_left_option_selected = 2131231253;

    @DrawableRes
    public static final int tcv_middle_option = 2131231254;

    @DrawableRes
    public static final int tcv_middle_option_selected = 2131231255;

    @DrawableRes
    public static final int tcv_right_option = 2131231256;

    @DrawableRes
    public static final int tcv_right_option_selected = 2131231257;

    /**
     * test_custom_background and test_level_drawable are ordinary entries at 2131231258 and
     * 2131231259.
     */
    @DrawableRes
    public static final int test_custom_background = 2131231258;

    @DrawableRes
    public static final int test_level_drawable = 2131231259;

    /**
     * tooltip_frame_dark and tooltip_frame_light hold 2131231260 and 2131231261.
     */
    @DrawableRes
    public static final int tooltip_frame_dark = 2131231260;

    @DrawableRes
    public static final int tooltip_frame_light = 2131231261;

    /**
     * Twenty-one ucrop_ fields span 2131231262 to 2131231282. Several names come in pairs with an
     * _unselected form one value later, such as ucrop_ic_crop 2131231266 and
     * ucrop_ic_crop_unselected 2131231267.
     */
    @DrawableRes
    public static final int ucrop_crop = 2131231262;

    @DrawableRes
    public static final int ucrop_gallery_bg = 2131231263;

    @DrawableRes
    public static final int ucrop_gallery_current = 2131231264;

    @DrawableRes
    public static final int ucrop_ic_angle = 2131231265;

    @DrawableRes
    public static final int ucrop_ic_crop = 2131231266;

    @DrawableRes
    public static final int ucrop_ic_crop_unselected = 2131231267;

    @DrawableRes
    public static final int ucrop_ic_cross = 2131231268;

    @DrawableRes
    public static final int ucrop_ic_done = 2131231269;

    @DrawableRes
    public static final int ucrop_ic_next = 2131231270;

    @DrawableRes
    public static final int ucrop_ic_reset = 2131231271;

    @DrawableRes
    public static final int ucrop_ic_rotate = 2131231272;

    @DrawableRes
    public static final int ucrop_ic_rotate_unselected = 2131231273;

    @DrawableRes
    public static final int ucrop_ic_scale = 2131231274;

    @DrawableRes
    public static final int ucrop_ic_scale_unselected = 2131231275;

    @DrawableRes
    public static final int ucrop_rotate = 2131231276;

    @DrawableRes
    public static final int ucrop_scale = 2131231277;

    @DrawableRes
    public static final int ucrop_shadow_upside = 2131231278;

    @DrawableRes
    public static final int ucrop_vector_ic_crop = 2131231279;

    @DrawableRes
    public static final int ucrop_vector_loader = 2131231280;

    @DrawableRes
    public static final int ucrop_vector_loader_animated = 2131231281;

    @DrawableRes
    public static final int ucrop_wrapper_controls_shape = 2131231282;

    /**
     * ui_loading is 2131231283 and unlock is 2131231284. The three vcet_ fields follow at
     * 2131231285 to 2131231287.
     */
    @DrawableRes
    public static final int ui_loading = 2131231283;

    @DrawableRes
    public static final int unlock = 2131231284;

    @DrawableRes
    public static final int vcet_shape_bg_focus = 2131231285;

    @DrawableRes
    public static final int vcet_shape_bg_normal = 2131231286;

    @DrawableRes
    public static final int vcet_shape_divider = 2131231287;

    /**
     * The 30 video_ fields run from 2131231288 to 2131231317. Names with _normal and _pressed
     * forms sit next to each other, such as video_play_normal 2131231306 and video_play_pressed
     * 2131231307.
     */
    @DrawableRes
    public static final int video_back = 2131231288;

    @DrawableRes
    public static final int video_backward_icon = 2131231289;

    @DrawableRes
    public static final int video_brightness_6_white_36dp = 2131231290;

    @DrawableRes
    public static final int video_click_error_selector = 2131231291;

    @DrawableRes
    public static final int video_click_pause_selector = 2131231292;

    @DrawableRes
    public static final int video_click_play_selector = 2131231293;

    @DrawableRes
    public static final int video_dialog_progress = 2131231294;

    @DrawableRes
    public static final int video_dialog_progress_bg = 2131231295;

    @DrawableRes
    public static final int video_enlarge = 2131231296;

    @DrawableRes
    public static final int video_error_normal = 2131231297;

    @DrawableRes
    public static final int video_error_pressed = 2131231298;

    @DrawableRes
    public static final int video_forward_icon = 2131231299;

    @DrawableRes
    public static final int video_icon = 2131231300;

    @DrawableRes
    public static final int video_jump_btn_bg = 2131231301;

    @DrawableRes
    public static final int video_loading = 2131231302;

    @DrawableRes
    public static final int video_loading_bg = 2131231303;

    @DrawableRes
    public static final int video_pause_normal = 2131231304;

    @DrawableRes
    public static final int video_pause_pressed = 2131231305;

    @DrawableRes
    public static final int video_play_normal = 2131231306;

    @DrawableRes
    public static final int video_play_pressed = 2131231307;

    @DrawableRes
    public static final int video_progress = 2131231308;

    @DrawableRes
    public static final int video_seek_progress = 2131231309;

    @DrawableRes
    public static final int video_seek_thumb = 2131231310;

    @DrawableRes
    public static final int video_seek_thumb_normal = 2131231311;

    @DrawableRes
    public static final int video_seek_thumb_pressed = 2131231312;

    @DrawableRes
    public static final int video_shrink = 2131231313;

    @DrawableRes
    public static final int video_small_close = 2131231314;

    @DrawableRes
    public static final int video_title_bg = 2131231315;

    @DrawableRes
    public static final int video_volume_icon = 2131231316;

    @DrawableRes
    public static final int video_volume_progress_bg = 2131231317;

    /**
     * warning_circle and warning_sigh hold 2131231318 and 2131231319.
     */
    @DrawableRes
    public static final int warning_circle = 2131231318;

    @DrawableRes
    public static final int warning_sigh = 2131231319;

    /**
     * The 32 widget_ fields span 2131231320 to 2131231351. Names with an id_svg segment, such as
     * widget_id_svg_blue_loading at 2131231328, sit within the same run.
     */
    @DrawableRes
    public static final int widget_bg_common_dark_gray = 2131231320;

    @DrawableRes
    public static final int widget_ic_blue_dot_8dp = 2131231321;

    @DrawableRes
    public static final int widget_ic_image_agin = 2131231322;

    @DrawableRes
    public static final int widget_ic_launcher = 2131231323;

    @DrawableRes
    public static final int widget_ic_mac_home_release = 2131231324;

    @DrawableRes
    public static final int widget_ic_main_add = 2131231325;

    @DrawableRes
    public static final int widget_ic_nine_again = 2131231326;

    @DrawableRes
    public static final int widget_ic_red_dot_12dp = 2131231327;

    @DrawableRes
    public static final int widget_id_svg_blue_loading = 2131231328;

    @DrawableRes
    public static final int widget_id_svg_blue_loading_s = 2131231329;

    @DrawableRes
    public static final int widget_layer_bg_home_bottom = 2131231330;

    @DrawableRes
    public static final int widget_layer_bg_white_bottom_line = 2131231331;

    @DrawableRes
    public static final int widget_shape_bg_blue_5dp = 2131231332;

    @DrawableRes
    public static final int widget_shape_bg_color_primary_5dp = 2131231333;

    @DrawableRes
    public static final int widget_shape_bg_gray = 2131231334;

    @DrawableRes
    public static final int widget_shape_bg_gray_5dp = 2131231335;

    @DrawableRes
    public static final int widget_shape_bg_loading = 2131231336;

    @DrawableRes
    public static final int widget_shape_bg_white_5dp = 2131231337;

    @DrawableRes
    public static final int widget_shape_black40_4 = 2131231338;

    @DrawableRes
    public static final int widget_shape_btn_orange = 2131231339;

    @DrawableRes
    public static final int widget_shape_circle_pointer_theme = 2131231340;

    @DrawableRes
    public static final int widget_shape_ffb446_rd9 = 2131231341;

    @DrawableRes
    public static final int widget_shape_solid_blue_oval = 2131231342;

    @DrawableRes
    public static final int widget_shape_storke_blue_oval = 2131231343;

    @DrawableRes
    public static final int widget_shape_stroke_blue_round = 2131231344;

    @DrawableRes
    public static final int widget_shape_white_r3 = 2131231345;

    /**
     * The four widget_svg_ back fields take 2131231346 through 2131231349. They are independent of
     * svg_back and its variants at 2131231234 onward.
     */
    @DrawableRes
    public static final int widget_svg_back = 2131231346;

    @DrawableRes
    public static final int widget_svg_back_black_s = 2131231347;

    @DrawableRes
    public static final int widget_svg_back_s = 2131231348;

    @DrawableRes
    public static final int widget_svg_black_back = 2131231349;

    @DrawableRes
    public static final int widget_svg_checked_alpha_s = 2131231350;

    @DrawableRes
    public static final int widget_svg_ic_icon_video = 2131231351;

    /**
     * work_ic_hot is 2131231352, and the four worknew_ fields follow at 2131231353 to 2131231356.
     */
    @DrawableRes
    public static final int work_ic_hot = 2131231352;

    @DrawableRes
    public static final int worknew_bg_point_text = 2131231353;

    @DrawableRes
    public static final int worknew_shape_border_low_gray_line = 2131231354;

    @DrawableRes
    public static final int worknew_shape_type_of_job_tag = 2131231355;

    @DrawableRes
    public static final int worknew_shape_type_of_work_tag = 2131231356;

    /**
     * The five xtoast_ fields span 2131231357 to 2131231361, starting with xtoast_frame.
     */
    @DrawableRes
    public static final int xtoast_frame = 2131231357;

    @DrawableRes
    public static final int xtoast_ic_check_white_24dp = 2131231358;

    @DrawableRes
    public static final int xtoast_ic_clear_white_24dp = 2131231359;

    @DrawableRes
    public static final int xtoast_ic_error_outline_white_24dp = 2131231360;

    @DrawableRes
    public static final int xtoast_ic_info_outline_white_24dp = 2131231361;

    /**
     * The final xui_ prefix is the second-largest group, 73 fields at positions 635 through 707,
     * valued 2131231362 to 2131231434.
     */
    @DrawableRes
    public static final int xui_bg_bubble_blue = 2131231362;

    @DrawableRes
    public static final int xui_bg_center_popwindow = 2131231363;

    @DrawableRes
    public static final int xui_config_bg_blue_btn = 2131231364;

    @DrawableRes
    public static final int xui_config_bg_button_corner_black = 2131231365;

    @DrawableRes
    public static final int xui_config_bg_button_corner_white = 2131231366;

    @DrawableRes
    public static final int xui_config_bg_dialog_radius_black = 2131231367;

    @DrawableRes
    public static final int xui_config_bg_dialog_radius_white = 2131231368;

    @DrawableRes
    public static final int xui_config_bg_edittext = 2131231369;

    @DrawableRes
    public static final int xui_config_bg_primary_btn = 2131231370;

    @DrawableRes
    public static final int xui_config_bg_spinner = 2131231371;

    @DrawableRes
    public static final int xui_config_bg_spinner_normal = 2131231372;

    @DrawableRes
    public static final int xui_config_bg_spinner_touch = 2131231373;

    @DrawableRes
    public static final int xui_config_bg_splash = 2131231374;

    @DrawableRes
    public static final int xui_config_border_separator_light = 2131231375;

    /**
     * The xui_config_color_ fields, 2131231376 to 2131231384, are drawable entries like the rest;
     * the annotation marks them as drawables regardless of the colour wording in their names.
     */
    @DrawableRes
    public static final int xui_config_color_blue_btn_disable = 2131231376;

    @DrawableRes
    public static final int xui_config_color_blue_btn_normal = 2131231377;

    @DrawableRes
    public static final int xui_config_color_blue_btn_touch = 2131231378;

    @DrawableRes
    public static final int xui_config_color_edittext_disable = 2131231379;

    @DrawableRes
    public static final int xui_config_color_edittext_error = 2131231380;

    @DrawableRes
    public static final int xui_config_color_edittext_normal = 2131231381;

    @DrawableRes
    public static final int xui_config_color_edittext_touch = 2131231382;

    @DrawableRes
    public static final int xui_config_color_primary_btn_normal = 2131231383;

    @DrawableRes
    public static final int xui_config_color_primary_btn_touch = 2131231384;

    @DrawableRes
    public static final int xui_config_list_divider = 2131231385;

    @DrawableRes
    public static final int xui_config_list_item_selector = 2131231386;

    @DrawableRes
    public static final int xui_config_list_item_transparent_selector = 2131231387;

    @DrawableRes
    public static final int xui_config_popup_divider = 2131231388;

    @DrawableRes
    public static final int xui_config_preview_window = 2131231389;

    @DrawableRes
    public static final int xui_config_selectable_item_selector = 2131231390;

    @DrawableRes
    public static final int xui_default_flow_tag_bg_rect_round = 2131231391;

    @DrawableRes
    public static final int xui_divider = 2131231392;

    @DrawableRes
    public static final int xui_divider_top_bitmap = 2131231393;

    @DrawableRes
    public static final int xui_ic_action_navigation_arrow_back = 2131231394;

    @DrawableRes
    public static final int xui_ic_action_navigation_clear = 2131231395;

    @DrawableRes
    public static final int xui_ic_action_voice_search = 2131231396;

    @DrawableRes
    public static final int xui_ic_arrow_down_black = 2131231397;

    @DrawableRes
    public static final int xui_ic_default_clear_btn = 2131231398;

    @DrawableRes
    public static final int xui_ic_default_img = 2131231399;

    @DrawableRes
    public static final int xui_ic_default_tip_btn = 2131231400;

    @DrawableRes
    public static final int xui_ic_expand_arrow_down = 2131231401;

    @DrawableRes
    public static final int xui_ic_expand_arrow_up = 2131231402;

    @DrawableRes
    public static final int xui_ic_expand_less_black_12dp = 2131231403;

    @DrawableRes
    public static final int xui_ic_expand_more_black_12dp = 2131231404;

    @DrawableRes
    public static final int xui_ic_navigation_back_white = 2131231405;

    @DrawableRes
    public static final int xui_ic_no_img = 2131231406;

    @DrawableRes
    public static final int xui_ic_slider_icon = 2131231407;

    @DrawableRes
    public static final int xui_ic_suggestion = 2131231408;

    @DrawableRes
    public static final int xui_icon_check_mark = 2131231409;

    @DrawableRes
    public static final int xui_icon_checkbox = 2131231410;

    @DrawableRes
    public static final int xui_icon_checkbox_checked = 2131231411;

    @DrawableRes
    public static final int xui_icon_checkbox_normal = 2131231412;

    @DrawableRes
    public static final int xui_icon_chevron = 2131231413;

    @DrawableRes
    public static final int xui_icon_switch_off = 2131231414;

    @DrawableRes
    public static final int xui_icon_switch_on = 2131231415;

    @DrawableRes
    public static final int xui_icon_switch_selector = 2131231416;

    @DrawableRes
    public static final int xui_icon_tip_new = 2131231417;

    @DrawableRes
    public static final int xui_icon_video = 2131231418;

    /**
     * The ten xui_list_item_bg_with_border_ fields span 2131231419 to 2131231428. Each border
     * variant is followed by its _pressed and _selector forms where both exist.
     */
    @DrawableRes
    public static final int xui_list_item_bg_with_border_bottom = 2131231419;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_bottom_pressed = 2131231420;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_bottom_selector = 2131231421;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_double = 2131231422;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_double_pressed = 2131231423;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_double_selector = 2131231424;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_none_selector = 2131231425;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_top = 2131231426;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_top_pressed = 2131231427;

    @DrawableRes
    public static final int xui_list_item_bg_with_border_top_selector = 2131231428;

    @DrawableRes
    public static final int xui_popup_arrow_down = 2131231429;

    @DrawableRes
    public static final int xui_popup_arrow_up = 2131231430;

    @DrawableRes
    public static final int xui_popup_bg = 2131231431;

    @DrawableRes
    public static final int xui_shape_transparent = 2131231432;

    @DrawableRes
    public static final int xui_sign_count_view_bg = 2131231433;

    /**
     * This last field is position 707, so its value is 2131230727 + 707 = 2131231434. No field in
     * this class holds any larger value.
     */
    @DrawableRes
    public static final int xui_tips_point = 2131231434;

    /**
     * Being private and the class's only constructor, it stops any other class from making an
     * instance; every field is static, so an instance would hold nothing.
     */
    private R$drawable() {
    }
}
