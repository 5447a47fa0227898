/*
 * Maps each named string resource to a fixed int identifier, declaring one public static final int
 * per name, and each constant has an @string doc tag that repeats its own name. The names appear
 * in character-code order, so the uppercase LOADING comes before every lowercase name, and
 * stfRetryButtonText comes before stf_retry. The values start at 0x7f120000 and each is one more
 * than the value before it, ending at 0x7f1201d1. The file has no logic, no mutable state and no
 * required call order; the only code that is not a constant is the private constructor.
 */
package com.daltato.bidding;

/**
 * Being final with only a private constructor, this class can be neither subclassed nor
 * instantiated, so it works purely as a namespace for its constants. Each field is a static final
 * int with a constant initializer, so Java inlines its value into any class that reads it at
 * compile time. If a value here changes, every class that uses it must be recompiled, or it will
 * keep the old number. Two names must never share one value, because code that looks a string up
 * by number could not tell them apart.
 */
public final class R$string {

    /**
     * @string LOADING
     */
    public static final int LOADING = 0x7f120000;

    /**
     * @string abc_action_bar_home_description
     */
    public static final int abc_action_bar_home_description = 0x7f120001;

    /**
     * @string abc_action_bar_up_description
     */
    public static final int abc_action_bar_up_description = 0x7f120002;

    /**
     * @string abc_action_menu_overflow_description
     */
    public static final int abc_action_menu_overflow_description = 0x7f120003;

    /**
     * @string abc_action_mode_done
     */
    public static final int abc_action_mode_done = 0x7f120004;

    /**
     * @string abc_activity_chooser_view_see_all
     */
    public static final int abc_activity_chooser_view_see_all = 0x7f120005;

    /**
     * @string abc_activitychooserview_choose_application
     */
    public static final int abc_activitychooserview_choose_application = 0x7f120006;

    /**
     * @string abc_capital_off
     */
    public static final int abc_capital_off = 0x7f120007;

    /**
     * @string abc_capital_on
     */
    public static final int abc_capital_on = 0x7f120008;

    /**
     * @string abc_menu_alt_shortcut_label
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f120009;

    /**
     * @string abc_menu_ctrl_shortcut_label
     */
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000a;

    /**
     * @string abc_menu_delete_shortcut_label
     */
    public static final int abc_menu_delete_shortcut_label = 0x7f12000b;

    /**
     * @string abc_menu_enter_shortcut_label
     */
    public static final int abc_menu_enter_shortcut_label = 0x7f12000c;

    /**
     * @string abc_menu_function_shortcut_label
     */
    public static final int abc_menu_function_shortcut_label = 0x7f12000d;

    /**
     * @string abc_menu_meta_shortcut_label
     */
    public static final int abc_menu_meta_shortcut_label = 0x7f12000e;

    /**
     * @string abc_menu_shift_shortcut_label
     */
    public static final int abc_menu_shift_shortcut_label = 0x7f12000f;

    /**
     * @string abc_menu_space_shortcut_label
     */
    public static final int abc_menu_space_shortcut_label = 0x7f120010;

    /**
     * @string abc_menu_sym_shortcut_label
     */
    public static final int abc_menu_sym_shortcut_label = 0x7f120011;

    /**
     * @string abc_prepend_shortcut_label
     */
    public static final int abc_prepend_shortcut_label = 0x7f120012;

    /**
     * @string abc_search_hint
     */
    public static final int abc_search_hint = 0x7f120013;

    /**
     * @string abc_searchview_description_clear
     */
    public static final int abc_searchview_description_clear = 0x7f120014;

    /**
     * @string abc_searchview_description_query
     */
    public static final int abc_searchview_description_query = 0x7f120015;

    /**
     * @string abc_searchview_description_search
     */
    public static final int abc_searchview_description_search = 0x7f120016;

    /**
     * @string abc_searchview_description_submit
     */
    public static final int abc_searchview_description_submit = 0x7f120017;

    /**
     * @string abc_searchview_description_voice
     */
    public static final int abc_searchview_description_voice = 0x7f120018;

    /**
     * @string abc_shareactionprovider_share_with
     */
    public static final int abc_shareactionprovider_share_with = 0x7f120019;

    /**
     * @string abc_shareactionprovider_share_with_application
     */
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001a;

    /**
     * @string abc_toolbar_collapse_description
     */
    public static final int abc_toolbar_collapse_description = 0x7f12001b;

    /**
     * @string add_key_words
     */
    public static final int add_key_words = 0x7f12001c;

    /**
     * @string already_have_account_to_login
     */
    public static final int already_have_account_to_login = 0x7f12001d;

    /**
     * @string androidx_startup
     */
    public static final int androidx_startup = 0x7f12001e;

    /**
     * @string app_name
     */
    public static final int app_name = 0x7f12001f;

    /**
     * @string app_privacy_policy_hint
     */
    public static final int app_privacy_policy_hint = 0x7f120020;

    /**
     * @string appbar_scrolling_view_behavior
     */
    public static final int appbar_scrolling_view_behavior = 0x7f120021;

    /**
     * @string bottom_sheet_behavior
     */
    public static final int bottom_sheet_behavior = 0x7f120022;

    /**
     * @string bottomsheet_action_expand_halfway
     */
    public static final int bottomsheet_action_expand_halfway = 0x7f120023;

    /**
     * @string brvah_load_complete
     */
    public static final int brvah_load_complete = 0x7f120024;

    /**
     * @string brvah_load_end
     */
    public static final int brvah_load_end = 0x7f120025;

    /**
     * @string brvah_load_failed
     */
    public static final int brvah_load_failed = 0x7f120026;

    /**
     * @string brvah_loading
     */
    public static final int brvah_loading = 0x7f120027;

    /**
     * @string character_counter_content_description
     */
    public static final int character_counter_content_description = 0x7f120028;

    /**
     * @string character_counter_overflowed_content_description
     */
    public static final int character_counter_overflowed_content_description = 0x7f120029;

    /**
     * @string character_counter_pattern
     */
    public static final int character_counter_pattern = 0x7f12002a;

    /**
     * @string check_all_country_info_for_free
     */
    public static final int check_all_country_info_for_free = 0x7f12002b;

    /**
     * @string chip_text
     */
    public static final int chip_text = 0x7f12002c;

    /**
     * @string clear_text_end_icon_content_description
     */
    public static final int clear_text_end_icon_content_description = 0x7f12002d;

    /**
     * @string commit
     */
    public static final int commit = 0x7f12002e;

    /**
     * @string commit_complaint
     */
    public static final int commit_complaint = 0x7f12002f;

    /**
     * @string content_service
     */
    public static final int content_service = 0x7f120030;

    /**
     * @string default_app_font_path
     */
    public static final int default_app_font_path = 0x7f120031;

    /**
     * @string default_text
     */
    public static final int default_text = 0x7f120032;

    /**
     * @string desc_your_question_hint
     */
    public static final int desc_your_question_hint = 0x7f120033;

    /**
     * @string dialog_cancel
     */
    public static final int dialog_cancel = 0x7f120034;

    /**
     * @string dialog_default_title
     */
    public static final int dialog_default_title = 0x7f120035;

    /**
     * @string dialog_ok
     */
    public static final int dialog_ok = 0x7f120036;

    /**
     * @string error_icon_content_description
     */
    public static final int error_icon_content_description = 0x7f120037;

    /**
     * @string exo_controls_cc_disabled_description
     */
    public static final int exo_controls_cc_disabled_description = 0x7f120038;

    /**
     * @string exo_controls_cc_enabled_description
     */
    public static final int exo_controls_cc_enabled_description = 0x7f120039;

    /**
     * @string exo_controls_custom_playback_speed
     */
    public static final int exo_controls_custom_playback_speed = 0x7f12003a;

    /**
     * @string exo_controls_fastforward_description
     */
    public static final int exo_controls_fastforward_description = 0x7f12003b;

    /**
     * @string exo_controls_fullscreen_enter_description
     */
    public static final int exo_controls_fullscreen_enter_description = 0x7f12003c;

    /**
     * @string exo_controls_fullscreen_exit_description
     */
    public static final int exo_controls_fullscreen_exit_description = 0x7f12003d;

    /**
     * @string exo_controls_hide
     */
    public static final int exo_controls_hide = 0x7f12003e;

    /**
     * @string exo_controls_next_description
     */
    public static final int exo_controls_next_description = 0x7f12003f;

    /**
     * @string exo_controls_overflow_hide_description
     */
    public static final int exo_controls_overflow_hide_description = 0x7f120040;

    /**
     * @string exo_controls_overflow_show_description
     */
    public static final int exo_controls_overflow_show_description = 0x7f120041;

    /**
     * @string exo_controls_pause_description
     */
    public static final int exo_controls_pause_description = 0x7f120042;

    /**
     * @string exo_controls_play_description
     */
    public static final int exo_controls_play_description = 0x7f120043;

    /**
     * @string exo_controls_playback_speed
     */
    public static final int exo_controls_playback_speed = 0x7f120044;

    /**
     * @string exo_controls_previous_description
     */
    public static final int exo_controls_previous_description = 0x7f120045;

    /**
     * @string exo_controls_repeat_all_description
     */
    public static final int exo_controls_repeat_all_description = 0x7f120046;

    /**
     * @string exo_controls_repeat_off_description
     */
    public static final int exo_controls_repeat_off_description = 0x7f120047;

    /**
     * @string exo_controls_repeat_one_description
     */
    public static final int exo_controls_repeat_one_description = 0x7f120048;

    /**
     * @string exo_controls_rewind_description
     */
    public static final int exo_controls_rewind_description = 0x7f120049;

    /**
     * @string exo_controls_seek_bar_description
     */
    public static final int exo_controls_seek_bar_description = 0x7f12004a;

    /**
     * @string exo_controls_settings_description
     */
    public static final int exo_controls_settings_description = 0x7f12004b;

    /**
     * @string exo_controls_show
     */
    public static final int exo_controls_show = 0x7f12004c;

    /**
     * @string exo_controls_shuffle_off_description
     */
    public static final int exo_controls_shuffle_off_description = 0x7f12004d;

    /**
     * @string exo_controls_shuffle_on_description
     */
    public static final int exo_controls_shuffle_on_description = 0x7f12004e;

    /**
     * @string exo_controls_stop_description
     */
    public static final int exo_controls_stop_description = 0x7f12004f;

    /**
     * @string exo_controls_time_placeholder
     */
    public static final int exo_controls_time_placeholder = 0x7f120050;

    /**
     * @string exo_controls_vr_description
     */
    public static final int exo_controls_vr_description = 0x7f120051;

    /**
     * @string exo_download_completed
     */
    public static final int exo_download_completed = 0x7f120052;

    /**
     * @string exo_download_description
     */
    public static final int exo_download_description = 0x7f120053;

    /**
     * @string exo_download_downloading
     */
    public static final int exo_download_downloading = 0x7f120054;

    /**
     * @string exo_download_failed
     */
    public static final int exo_download_failed = 0x7f120055;

    /**
     * @string exo_download_notification_channel_name
     */
    public static final int exo_download_notification_channel_name = 0x7f120056;

    /**
     * @string exo_download_paused
     */
    public static final int exo_download_paused = 0x7f120057;

    /**
     * @string exo_download_paused_for_network
     */
    public static final int exo_download_paused_for_network = 0x7f120058;

    /**
     * @string exo_download_paused_for_wifi
     */
    public static final int exo_download_paused_for_wifi = 0x7f120059;

    /**
     * @string exo_download_removing
     */
    public static final int exo_download_removing = 0x7f12005a;

    /**
     * @string exo_item_list
     */
    public static final int exo_item_list = 0x7f12005b;

    /**
     * @string exo_track_bitrate
     */
    public static final int exo_track_bitrate = 0x7f12005c;

    /**
     * @string exo_track_mono
     */
    public static final int exo_track_mono = 0x7f12005d;

    /**
     * @string exo_track_resolution
     */
    public static final int exo_track_resolution = 0x7f12005e;

    /**
     * @string exo_track_role_alternate
     */
    public static final int exo_track_role_alternate = 0x7f12005f;

    /**
     * @string exo_track_role_closed_captions
     */
    public static final int exo_track_role_closed_captions = 0x7f120060;

    /**
     * @string exo_track_role_commentary
     */
    public static final int exo_track_role_commentary = 0x7f120061;

    /**
     * @string exo_track_role_supplementary
     */
    public static final int exo_track_role_supplementary = 0x7f120062;

    /**
     * @string exo_track_selection_auto
     */
    public static final int exo_track_selection_auto = 0x7f120063;

    /**
     * @string exo_track_selection_none
     */
    public static final int exo_track_selection_none = 0x7f120064;

    /**
     * @string exo_track_selection_title_audio
     */
    public static final int exo_track_selection_title_audio = 0x7f120065;

    /**
     * @string exo_track_selection_title_text
     */
    public static final int exo_track_selection_title_text = 0x7f120066;

    /**
     * @string exo_track_selection_title_video
     */
    public static final int exo_track_selection_title_video = 0x7f120067;

    /**
     * @string exo_track_stereo
     */
    public static final int exo_track_stereo = 0x7f120068;

    /**
     * @string exo_track_surround
     */
    public static final int exo_track_surround = 0x7f120069;

    /**
     * @string exo_track_surround_5_point_1
     */
    public static final int exo_track_surround_5_point_1 = 0x7f12006a;

    /**
     * @string exo_track_surround_7_point_1
     */
    public static final int exo_track_surround_7_point_1 = 0x7f12006b;

    /**
     * @string exo_track_unknown
     */
    public static final int exo_track_unknown = 0x7f12006c;

    /**
     * @string exposed_dropdown_menu_content_description
     */
    public static final int exposed_dropdown_menu_content_description = 0x7f12006d;

    /**
     * @string fab_transformation_scrim_behavior
     */
    public static final int fab_transformation_scrim_behavior = 0x7f12006e;

    /**
     * @string fab_transformation_sheet_behavior
     */
    public static final int fab_transformation_sheet_behavior = 0x7f12006f;

    /**
     * @string feedback
     */
    public static final int feedback = 0x7f120070;

    /**
     * @string forget_password
     */
    public static final int forget_password = 0x7f120071;

    /**
     * @string forget_password_and_use_verify_code
     */
    public static final int forget_password_and_use_verify_code = 0x7f120072;

    /**
     * @string gif_tag
     */
    public static final int gif_tag = 0x7f120073;

    /**
     * @string hide_bottom_view_on_scroll_behavior
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120074;

    /**
     * @string hms_apk_not_installed_hints
     */
    public static final int hms_apk_not_installed_hints = 0x7f120075;

    /**
     * @string hms_bindfaildlg_message
     */
    public static final int hms_bindfaildlg_message = 0x7f120076;

    /**
     * @string hms_bindfaildlg_title
     */
    public static final int hms_bindfaildlg_title = 0x7f120077;

    /**
     * @string hms_confirm
     */
    public static final int hms_confirm = 0x7f120078;

    /**
     * @string hms_is_spoof
     */
    public static final int hms_is_spoof = 0x7f120079;

    /**
     * @string hms_push_channel
     */
    public static final int hms_push_channel = 0x7f12007a;

    /**
     * @string hms_spoof_hints
     */
    public static final int hms_spoof_hints = 0x7f12007b;

    /**
     * @string holder_text
     */
    public static final int holder_text = 0x7f12007c;

    /**
     * @string icon
     */
    public static final int icon = 0x7f12007d;

    /**
     * @string icon_content_description
     */
    public static final int icon_content_description = 0x7f12007e;

    /**
     * @string ijkplayer_dummy
     */
    public static final int ijkplayer_dummy = 0x7f12007f;

    /**
     * @string item_view_role_description
     */
    public static final int item_view_role_description = 0x7f120080;

    /**
     * @string jg_channel_name_p_default
     */
    public static final int jg_channel_name_p_default = 0x7f120081;

    /**
     * @string jg_channel_name_p_high
     */
    public static final int jg_channel_name_p_high = 0x7f120082;

    /**
     * @string jg_channel_name_p_low
     */
    public static final int jg_channel_name_p_low = 0x7f120083;

    /**
     * @string jg_channel_name_p_min
     */
    public static final int jg_channel_name_p_min = 0x7f120084;

    /**
     * @string jump_ad
     */
    public static final int jump_ad = 0x7f120085;

    /**
     * @string login
     */
    public static final int login = 0x7f120086;

    /**
     * @string login_by_password
     */
    public static final int login_by_password = 0x7f120087;

    /**
     * @string login_by_verify_code
     */
    public static final int login_by_verify_code = 0x7f120088;

    /**
     * @string material_clock_display_divider
     */
    public static final int material_clock_display_divider = 0x7f120089;

    /**
     * @string material_clock_toggle_content_description
     */
    public static final int material_clock_toggle_content_description = 0x7f12008a;

    /**
     * @string material_hour_selection
     */
    public static final int material_hour_selection = 0x7f12008b;

    /**
     * @string material_hour_suffix
     */
    public static final int material_hour_suffix = 0x7f12008c;

    /**
     * @string material_minute_selection
     */
    public static final int material_minute_selection = 0x7f12008d;

    /**
     * @string material_minute_suffix
     */
    public static final int material_minute_suffix = 0x7f12008e;

    /**
     * @string material_slider_range_end
     */
    public static final int material_slider_range_end = 0x7f12008f;

    /**
     * @string material_slider_range_start
     */
    public static final int material_slider_range_start = 0x7f120090;

    /**
     * @string material_timepicker_am
     */
    public static final int material_timepicker_am = 0x7f120091;

    /**
     * @string material_timepicker_clock_mode_description
     */
    public static final int material_timepicker_clock_mode_description = 0x7f120092;

    /**
     * @string material_timepicker_hour
     */
    public static final int material_timepicker_hour = 0x7f120093;

    /**
     * @string material_timepicker_minute
     */
    public static final int material_timepicker_minute = 0x7f120094;

    /**
     * @string material_timepicker_pm
     */
    public static final int material_timepicker_pm = 0x7f120095;

    /**
     * @string material_timepicker_select_time
     */
    public static final int material_timepicker_select_time = 0x7f120096;

    /**
     * @string material_timepicker_text_input_mode_description
     */
    public static final int material_timepicker_text_input_mode_description = 0x7f120097;

    /**
     * @string mdtp_am
     */
    public static final int mdtp_am = 0x7f120098;

    /**
     * @string mdtp_ampm_circle_radius_multiplier
     */
    public static final int mdtp_ampm_circle_radius_multiplier = 0x7f120099;

    /**
     * @string mdtp_button_typeface
     */
    public static final int mdtp_button_typeface = 0x7f12009a;

    /**
     * @string mdtp_cancel
     */
    public static final int mdtp_cancel = 0x7f12009b;

    /**
     * @string mdtp_circle_radius_multiplier
     */
    public static final int mdtp_circle_radius_multiplier = 0x7f12009c;

    /**
     * @string mdtp_circle_radius_multiplier_24HourMode
     */
    public static final int mdtp_circle_radius_multiplier_24HourMode = 0x7f12009d;

    /**
     * @string mdtp_date
     */
    public static final int mdtp_date = 0x7f12009e;

    /**
     * @string mdtp_date_v1_monthyear
     */
    public static final int mdtp_date_v1_monthyear = 0x7f12009f;

    /**
     * @string mdtp_date_v2_daymonthyear
     */
    public static final int mdtp_date_v2_daymonthyear = 0x7f1200a0;

    /**
     * @string mdtp_day_of_week_label_typeface
     */
    public static final int mdtp_day_of_week_label_typeface = 0x7f1200a1;

    /**
     * @string mdtp_day_picker_description
     */
    public static final int mdtp_day_picker_description = 0x7f1200a2;

    /**
     * @string mdtp_deleted_key
     */
    public static final int mdtp_deleted_key = 0x7f1200a3;

    /**
     * @string mdtp_done_label
     */
    public static final int mdtp_done_label = 0x7f1200a4;

    /**
     * @string mdtp_hour_picker_description
     */
    public static final int mdtp_hour_picker_description = 0x7f1200a5;

    /**
     * @string mdtp_item_is_selected
     */
    public static final int mdtp_item_is_selected = 0x7f1200a6;

    /**
     * @string mdtp_minute_picker_description
     */
    public static final int mdtp_minute_picker_description = 0x7f1200a7;

    /**
     * @string mdtp_numbers_radius_multiplier_inner
     */
    public static final int mdtp_numbers_radius_multiplier_inner = 0x7f1200a8;

    /**
     * @string mdtp_numbers_radius_multiplier_normal
     */
    public static final int mdtp_numbers_radius_multiplier_normal = 0x7f1200a9;

    /**
     * @string mdtp_numbers_radius_multiplier_outer
     */
    public static final int mdtp_numbers_radius_multiplier_outer = 0x7f1200aa;

    /**
     * @string mdtp_ok
     */
    public static final int mdtp_ok = 0x7f1200ab;

    /**
     * @string mdtp_pm
     */
    public static final int mdtp_pm = 0x7f1200ac;

    /**
     * @string mdtp_radial_numbers_typeface
     */
    public static final int mdtp_radial_numbers_typeface = 0x7f1200ad;

    /**
     * @string mdtp_sans_serif
     */
    public static final int mdtp_sans_serif = 0x7f1200ae;

    /**
     * @string mdtp_second_picker_description
     */
    public static final int mdtp_second_picker_description = 0x7f1200af;

    /**
     * @string mdtp_select_day
     */
    public static final int mdtp_select_day = 0x7f1200b0;

    /**
     * @string mdtp_select_hours
     */
    public static final int mdtp_select_hours = 0x7f1200b1;

    /**
     * @string mdtp_select_minutes
     */
    public static final int mdtp_select_minutes = 0x7f1200b2;

    /**
     * @string mdtp_select_seconds
     */
    public static final int mdtp_select_seconds = 0x7f1200b3;

    /**
     * @string mdtp_select_year
     */
    public static final int mdtp_select_year = 0x7f1200b4;

    /**
     * @string mdtp_selection_radius_multiplier
     */
    public static final int mdtp_selection_radius_multiplier = 0x7f1200b5;

    /**
     * @string mdtp_text_size_multiplier_inner
     */
    public static final int mdtp_text_size_multiplier_inner = 0x7f1200b6;

    /**
     * @string mdtp_text_size_multiplier_inner_v2
     */
    public static final int mdtp_text_size_multiplier_inner_v2 = 0x7f1200b7;

    /**
     * @string mdtp_text_size_multiplier_normal
     */
    public static final int mdtp_text_size_multiplier_normal = 0x7f1200b8;

    /**
     * @string mdtp_text_size_multiplier_outer
     */
    public static final int mdtp_text_size_multiplier_outer = 0x7f1200b9;

    /**
     * @string mdtp_text_size_multiplier_outer_v2
     */
    public static final int mdtp_text_size_multiplier_outer_v2 = 0x7f1200ba;

    /**
     * @string mdtp_time
     */
    public static final int mdtp_time = 0x7f1200bb;

    /**
     * @string mdtp_time_placeholder
     */
    public static final int mdtp_time_placeholder = 0x7f1200bc;

    /**
     * @string mdtp_time_separator
     */
    public static final int mdtp_time_separator = 0x7f1200bd;

    /**
     * @string mdtp_year_picker_description
     */
    public static final int mdtp_year_picker_description = 0x7f1200be;

    /**
     * @string message_net_error
     */
    public static final int message_net_error = 0x7f1200bf;

    /**
     * @string message_pay_success
     */
    public static final int message_pay_success = 0x7f1200c0;

    /**
     * @string message_permission_hint
     */
    public static final int message_permission_hint = 0x7f1200c1;

    /**
     * @string message_server_error
     */
    public static final int message_server_error = 0x7f1200c2;

    /**
     * @string modify_password
     */
    public static final int modify_password = 0x7f1200c3;

    /**
     * @string mtrl_badge_numberless_content_description
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1200c4;

    /**
     * @string mtrl_chip_close_icon_content_description
     */
    public static final int mtrl_chip_close_icon_content_description = 0x7f1200c5;

    /**
     * @string mtrl_exceed_max_badge_number_content_description
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1200c6;

    /**
     * @string mtrl_exceed_max_badge_number_suffix
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1200c7;

    /**
     * @string mtrl_picker_a11y_next_month
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1200c8;

    /**
     * @string mtrl_picker_a11y_prev_month
     */
    public static final int mtrl_picker_a11y_prev_month = 0x7f1200c9;

    /**
     * @string mtrl_picker_announce_current_selection
     */
    public static final int mtrl_picker_announce_current_selection = 0x7f1200ca;

    /**
     * @string mtrl_picker_cancel
     */
    public static final int mtrl_picker_cancel = 0x7f1200cb;

    /**
     * @string mtrl_picker_confirm
     */
    public static final int mtrl_picker_confirm = 0x7f1200cc;

    /**
     * @string mtrl_picker_date_header_selected
     */
    public static final int mtrl_picker_date_header_selected = 0x7f1200cd;

    /**
     * @string mtrl_picker_date_header_title
     */
    public static final int mtrl_picker_date_header_title = 0x7f1200ce;

    /**
     * @string mtrl_picker_date_header_unselected
     */
    public static final int mtrl_picker_date_header_unselected = 0x7f1200cf;

    /**
     * @string mtrl_picker_day_of_week_column_header
     */
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1200d0;

    /**
     * @string mtrl_picker_invalid_format
     */
    public static final int mtrl_picker_invalid_format = 0x7f1200d1;

    /**
     * @string mtrl_picker_invalid_format_example
     */
    public static final int mtrl_picker_invalid_format_example = 0x7f1200d2;

    /**
     * @string mtrl_picker_invalid_format_use
     */
    public static final int mtrl_picker_invalid_format_use = 0x7f1200d3;

    /**
     * @string mtrl_picker_invalid_range
     */
    public static final int mtrl_picker_invalid_range = 0x7f1200d4;

    /**
     * @string mtrl_picker_navigate_to_year_description
     */
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1200d5;

    /**
     * @string mtrl_picker_out_of_range
     */
    public static final int mtrl_picker_out_of_range = 0x7f1200d6;

    /**
     * @string mtrl_picker_range_header_only_end_selected
     */
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1200d7;

    /**
     * @string mtrl_picker_range_header_only_start_selected
     */
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1200d8;

    /**
     * @string mtrl_picker_range_header_selected
     */
    public static final int mtrl_picker_range_header_selected = 0x7f1200d9;

    /**
     * @string mtrl_picker_range_header_title
     */
    public static final int mtrl_picker_range_header_title = 0x7f1200da;

    /**
     * @string mtrl_picker_range_header_unselected
     */
    public static final int mtrl_picker_range_header_unselected = 0x7f1200db;

    /**
     * @string mtrl_picker_save
     */
    public static final int mtrl_picker_save = 0x7f1200dc;

    /**
     * @string mtrl_picker_text_input_date_hint
     */
    public static final int mtrl_picker_text_input_date_hint = 0x7f1200dd;

    /**
     * @string mtrl_picker_text_input_date_range_end_hint
     */
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1200de;

    /**
     * @string mtrl_picker_text_input_date_range_start_hint
     */
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1200df;

    /**
     * @string mtrl_picker_text_input_day_abbr
     */
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1200e0;

    /**
     * @string mtrl_picker_text_input_month_abbr
     */
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1200e1;

    /**
     * @string mtrl_picker_text_input_year_abbr
     */
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1200e2;

    /**
     * @string mtrl_picker_toggle_to_calendar_input_mode
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1200e3;

    /**
     * @string mtrl_picker_toggle_to_day_selection
     */
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1200e4;

    /**
     * @string mtrl_picker_toggle_to_text_input_mode
     */
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1200e5;

    /**
     * @string mtrl_picker_toggle_to_year_selection
     */
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1200e6;

    /**
     * @string new_password
     */
    public static final int new_password = 0x7f1200e7;

    /**
     * @string no_net
     */
    public static final int no_net = 0x7f1200e8;

    /**
     * @string no_url
     */
    public static final int no_url = 0x7f1200e9;

    /**
     * @string open_now
     */
    public static final int open_now = 0x7f1200ea;

    /**
     * @string open_vip
     */
    public static final int open_vip = 0x7f1200eb;

    /**
     * @string password
     */
    public static final int password = 0x7f1200ec;

    /**
     * @string password_toggle_content_description
     */
    public static final int password_toggle_content_description = 0x7f1200ed;

    /**
     * @string path_password_eye
     */
    public static final int path_password_eye = 0x7f1200ee;

    /**
     * @string path_password_eye_mask_strike_through
     */
    public static final int path_password_eye_mask_strike_through = 0x7f1200ef;

    /**
     * @string path_password_eye_mask_visible
     */
    public static final int path_password_eye_mask_visible = 0x7f1200f0;

    /**
     * @string path_password_strike_through
     */
    public static final int path_password_strike_through = 0x7f1200f1;

    /**
     * @string permission_btn_next
     */
    public static final int permission_btn_next = 0x7f1200f2;

    /**
     * @string permission_camera
     */
    public static final int permission_camera = 0x7f1200f3;

    /**
     * @string permission_cancel
     */
    public static final int permission_cancel = 0x7f1200f4;

    /**
     * @string permission_denied
     */
    public static final int permission_denied = 0x7f1200f5;

    /**
     * @string permission_denied_with_naac
     */
    public static final int permission_denied_with_naac = 0x7f1200f6;

    /**
     * @string permission_dialog_msg
     */
    public static final int permission_dialog_msg = 0x7f1200f7;

    /**
     * @string permission_dialog_title
     */
    public static final int permission_dialog_title = 0x7f1200f8;

    /**
     * @string permission_ensure
     */
    public static final int permission_ensure = 0x7f1200f9;

    /**
     * @string permission_go_to_setting
     */
    public static final int permission_go_to_setting = 0x7f1200fa;

    /**
     * @string permission_location
     */
    public static final int permission_location = 0x7f1200fb;

    /**
     * @string permission_reject
     */
    public static final int permission_reject = 0x7f1200fc;

    /**
     * @string permission_storage
     */
    public static final int permission_storage = 0x7f1200fd;

    /**
     * @string permission_title
     */
    public static final int permission_title = 0x7f1200fe;

    /**
     * @string permissionx_access_background_location
     */
    public static final int permissionx_access_background_location = 0x7f1200ff;

    /**
     * @string permissionx_body_sensor_background
     */
    public static final int permissionx_body_sensor_background = 0x7f120100;

    /**
     * @string permissionx_manage_external_storage
     */
    public static final int permissionx_manage_external_storage = 0x7f120101;

    /**
     * @string permissionx_post_notification
     */
    public static final int permissionx_post_notification = 0x7f120102;

    /**
     * @string permissionx_request_install_packages
     */
    public static final int permissionx_request_install_packages = 0x7f120103;

    /**
     * @string permissionx_system_alert_window
     */
    public static final int permissionx_system_alert_window = 0x7f120104;

    /**
     * @string permissionx_write_settings
     */
    public static final int permissionx_write_settings = 0x7f120105;

    /**
     * @string phone_number
     */
    public static final int phone_number = 0x7f120106;

    /**
     * @string pickerview_cancel
     */
    public static final int pickerview_cancel = 0x7f120107;

    /**
     * @string pickerview_day
     */
    public static final int pickerview_day = 0x7f120108;

    /**
     * @string pickerview_hours
     */
    public static final int pickerview_hours = 0x7f120109;

    /**
     * @string pickerview_minutes
     */
    public static final int pickerview_minutes = 0x7f12010a;

    /**
     * @string pickerview_month
     */
    public static final int pickerview_month = 0x7f12010b;

    /**
     * @string pickerview_seconds
     */
    public static final int pickerview_seconds = 0x7f12010c;

    /**
     * @string pickerview_submit
     */
    public static final int pickerview_submit = 0x7f12010d;

    /**
     * @string pickerview_year
     */
    public static final int pickerview_year = 0x7f12010e;

    /**
     * @string picture_camera
     */
    public static final int picture_camera = 0x7f12010f;

    /**
     * @string picture_camera_roll
     */
    public static final int picture_camera_roll = 0x7f120110;

    /**
     * @string picture_cancel
     */
    public static final int picture_cancel = 0x7f120111;

    /**
     * @string picture_completed
     */
    public static final int picture_completed = 0x7f120112;

    /**
     * @string picture_done
     */
    public static final int picture_done = 0x7f120113;

    /**
     * @string picture_done_front_num
     */
    public static final int picture_done_front_num = 0x7f120114;

    /**
     * @string picture_empty
     */
    public static final int picture_empty = 0x7f120115;

    /**
     * @string picture_empty_title
     */
    public static final int picture_empty_title = 0x7f120116;

    /**
     * @string picture_jurisdiction
     */
    public static final int picture_jurisdiction = 0x7f120117;

    /**
     * @string picture_long_chart
     */
    public static final int picture_long_chart = 0x7f120118;

    /**
     * @string picture_message_max_num
     */
    public static final int picture_message_max_num = 0x7f120119;

    /**
     * @string picture_message_video_max_num
     */
    public static final int picture_message_video_max_num = 0x7f12011a;

    /**
     * @string picture_min_img_num
     */
    public static final int picture_min_img_num = 0x7f12011b;

    /**
     * @string picture_min_video_num
     */
    public static final int picture_min_video_num = 0x7f12011c;

    /**
     * @string picture_photograph
     */
    public static final int picture_photograph = 0x7f12011d;

    /**
     * @string picture_please
     */
    public static final int picture_please = 0x7f12011e;

    /**
     * @string picture_please_select
     */
    public static final int picture_please_select = 0x7f12011f;

    /**
     * @string picture_preview
     */
    public static final int picture_preview = 0x7f120120;

    /**
     * @string picture_prompt
     */
    public static final int picture_prompt = 0x7f120121;

    /**
     * @string picture_prompt_content
     */
    public static final int picture_prompt_content = 0x7f120122;

    /**
     * @string picture_record_video
     */
    public static final int picture_record_video = 0x7f120123;

    /**
     * @string picture_rule
     */
    public static final int picture_rule = 0x7f120124;

    /**
     * @string picture_save_error
     */
    public static final int picture_save_error = 0x7f120125;

    /**
     * @string picture_save_success
     */
    public static final int picture_save_success = 0x7f120126;

    /**
     * @string picture_take_picture
     */
    public static final int picture_take_picture = 0x7f120127;

    /**
     * @string picture_video_toast
     */
    public static final int picture_video_toast = 0x7f120128;

    /**
     * @string picture_warning
     */
    public static final int picture_warning = 0x7f120129;

    /**
     * @string please_input_key_word
     */
    public static final int please_input_key_word = 0x7f12012a;

    /**
     * @string please_input_new_password
     */
    public static final int please_input_new_password = 0x7f12012b;

    /**
     * @string please_input_password
     */
    public static final int please_input_password = 0x7f12012c;

    /**
     * @string please_input_phone_num
     */
    public static final int please_input_phone_num = 0x7f12012d;

    /**
     * @string please_input_verify_code
     */
    public static final int please_input_verify_code = 0x7f12012e;

    /**
     * @string ps_all_audio
     */
    public static final int ps_all_audio = 0x7f12012f;

    /**
     * @string ps_audio
     */
    public static final int ps_audio = 0x7f120130;

    /**
     * @string ps_audio_empty
     */
    public static final int ps_audio_empty = 0x7f120131;

    /**
     * @string ps_audio_error
     */
    public static final int ps_audio_error = 0x7f120132;

    /**
     * @string ps_camera
     */
    public static final int ps_camera = 0x7f120133;

    /**
     * @string ps_camera_roll
     */
    public static final int ps_camera_roll = 0x7f120134;

    /**
     * @string ps_camera_roll_num
     */
    public static final int ps_camera_roll_num = 0x7f120135;

    /**
     * @string ps_cancel
     */
    public static final int ps_cancel = 0x7f120136;

    /**
     * @string ps_choose_limit_seconds
     */
    public static final int ps_choose_limit_seconds = 0x7f120137;

    /**
     * @string ps_choose_max_seconds
     */
    public static final int ps_choose_max_seconds = 0x7f120138;

    /**
     * @string ps_choose_min_seconds
     */
    public static final int ps_choose_min_seconds = 0x7f120139;

    /**
     * @string ps_completed
     */
    public static final int ps_completed = 0x7f12013a;

    /**
     * @string ps_confirm
     */
    public static final int ps_confirm = 0x7f12013b;

    /**
     * @string ps_current_month
     */
    public static final int ps_current_month = 0x7f12013c;

    /**
     * @string ps_current_week
     */
    public static final int ps_current_week = 0x7f12013d;

    /**
     * @string ps_data_exception
     */
    public static final int ps_data_exception = 0x7f12013e;

    /**
     * @string ps_data_null
     */
    public static final int ps_data_null = 0x7f12013f;

    /**
     * @string ps_default_original_image
     */
    public static final int ps_default_original_image = 0x7f120140;

    /**
     * @string ps_done
     */
    public static final int ps_done = 0x7f120141;

    /**
     * @string ps_done_front_num
     */
    public static final int ps_done_front_num = 0x7f120142;

    /**
     * @string ps_editor
     */
    public static final int ps_editor = 0x7f120143;

    /**
     * @string ps_empty
     */
    public static final int ps_empty = 0x7f120144;

    /**
     * @string ps_empty_audio_title
     */
    public static final int ps_empty_audio_title = 0x7f120145;

    /**
     * @string ps_empty_title
     */
    public static final int ps_empty_title = 0x7f120146;

    /**
     * @string ps_error
     */
    public static final int ps_error = 0x7f120147;

    /**
     * @string ps_gif_tag
     */
    public static final int ps_gif_tag = 0x7f120148;

    /**
     * @string ps_go_setting
     */
    public static final int ps_go_setting = 0x7f120149;

    /**
     * @string ps_jurisdiction
     */
    public static final int ps_jurisdiction = 0x7f12014a;

    /**
     * @string ps_know
     */
    public static final int ps_know = 0x7f12014b;

    /**
     * @string ps_long_chart
     */
    public static final int ps_long_chart = 0x7f12014c;

    /**
     * @string ps_message_audio_max_num
     */
    public static final int ps_message_audio_max_num = 0x7f12014d;

    /**
     * @string ps_message_max_num
     */
    public static final int ps_message_max_num = 0x7f12014e;

    /**
     * @string ps_message_video_max_num
     */
    public static final int ps_message_video_max_num = 0x7f12014f;

    /**
     * @string ps_min_audio_num
     */
    public static final int ps_min_audio_num = 0x7f120150;

    /**
     * @string ps_min_img_num
     */
    public static final int ps_min_img_num = 0x7f120151;

    /**
     * @string ps_min_video_num
     */
    public static final int ps_min_video_num = 0x7f120152;

    /**
     * @string ps_not_crop_data
     */
    public static final int ps_not_crop_data = 0x7f120153;

    /**
     * @string ps_original_image
     */
    public static final int ps_original_image = 0x7f120154;

    /**
     * @string ps_pause_audio
     */
    public static final int ps_pause_audio = 0x7f120155;

    /**
     * @string ps_photograph
     */
    public static final int ps_photograph = 0x7f120156;

    /**
     * @string ps_play_audio
     */
    public static final int ps_play_audio = 0x7f120157;

    /**
     * @string ps_please
     */
    public static final int ps_please = 0x7f120158;

    /**
     * @string ps_please_select
     */
    public static final int ps_please_select = 0x7f120159;

    /**
     * @string ps_preview
     */
    public static final int ps_preview = 0x7f12015a;

    /**
     * @string ps_preview_image_num
     */
    public static final int ps_preview_image_num = 0x7f12015b;

    /**
     * @string ps_preview_num
     */
    public static final int ps_preview_num = 0x7f12015c;

    /**
     * @string ps_prompt
     */
    public static final int ps_prompt = 0x7f12015d;

    /**
     * @string ps_prompt_audio_content
     */
    public static final int ps_prompt_audio_content = 0x7f12015e;

    /**
     * @string ps_prompt_image_content
     */
    public static final int ps_prompt_image_content = 0x7f12015f;

    /**
     * @string ps_prompt_video_content
     */
    public static final int ps_prompt_video_content = 0x7f120160;

    /**
     * @string ps_quit_audio
     */
    public static final int ps_quit_audio = 0x7f120161;

    /**
     * @string ps_record_video
     */
    public static final int ps_record_video = 0x7f120162;

    /**
     * @string ps_rule
     */
    public static final int ps_rule = 0x7f120163;

    /**
     * @string ps_save_audio_error
     */
    public static final int ps_save_audio_error = 0x7f120164;

    /**
     * @string ps_save_image_error
     */
    public static final int ps_save_image_error = 0x7f120165;

    /**
     * @string ps_save_success
     */
    public static final int ps_save_success = 0x7f120166;

    /**
     * @string ps_save_video_error
     */
    public static final int ps_save_video_error = 0x7f120167;

    /**
     * @string ps_select
     */
    public static final int ps_select = 0x7f120168;

    /**
     * @string ps_select_audio_max_second
     */
    public static final int ps_select_audio_max_second = 0x7f120169;

    /**
     * @string ps_select_audio_min_second
     */
    public static final int ps_select_audio_min_second = 0x7f12016a;

    /**
     * @string ps_select_max_size
     */
    public static final int ps_select_max_size = 0x7f12016b;

    /**
     * @string ps_select_min_size
     */
    public static final int ps_select_min_size = 0x7f12016c;

    /**
     * @string ps_select_no_support
     */
    public static final int ps_select_no_support = 0x7f12016d;

    /**
     * @string ps_select_video_max_second
     */
    public static final int ps_select_video_max_second = 0x7f12016e;

    /**
     * @string ps_select_video_min_second
     */
    public static final int ps_select_video_min_second = 0x7f12016f;

    /**
     * @string ps_send
     */
    public static final int ps_send = 0x7f120170;

    /**
     * @string ps_send_num
     */
    public static final int ps_send_num = 0x7f120171;

    /**
     * @string ps_stop_audio
     */
    public static final int ps_stop_audio = 0x7f120172;

    /**
     * @string ps_take_picture
     */
    public static final int ps_take_picture = 0x7f120173;

    /**
     * @string ps_tape
     */
    public static final int ps_tape = 0x7f120174;

    /**
     * @string ps_use_camera
     */
    public static final int ps_use_camera = 0x7f120175;

    /**
     * @string ps_use_sound
     */
    public static final int ps_use_sound = 0x7f120176;

    /**
     * @string ps_video_error
     */
    public static final int ps_video_error = 0x7f120177;

    /**
     * @string ps_video_toast
     */
    public static final int ps_video_toast = 0x7f120178;

    /**
     * @string ps_warning
     */
    public static final int ps_warning = 0x7f120179;

    /**
     * @string ps_webp_tag
     */
    public static final int ps_webp_tag = 0x7f12017a;

    /**
     * @string push_cat_body
     */
    public static final int push_cat_body = 0x7f12017b;

    /**
     * @string push_cat_head
     */
    public static final int push_cat_head = 0x7f12017c;

    /**
     * @string reasons_for_complaint
     */
    public static final int reasons_for_complaint = 0x7f12017d;

    /**
     * @string register
     */
    public static final int register = 0x7f12017e;

    /**
     * @string renewal_vip
     */
    public static final int renewal_vip = 0x7f12017f;

    /**
     * @string resultcode_alipay_ERROR_4000
     */
    public static final int resultcode_alipay_ERROR_4000 = 0x7f120180;

    /**
     * @string resultcode_alipay_ERROR_6001
     */
    public static final int resultcode_alipay_ERROR_6001 = 0x7f120181;

    /**
     * @string resultcode_alipay_ERROR_6002
     */
    public static final int resultcode_alipay_ERROR_6002 = 0x7f120182;

    /**
     * @string resultcode_alipay_ERROR_8000
     */
    public static final int resultcode_alipay_ERROR_8000 = 0x7f120183;

    /**
     * @string save
     */
    public static final int save = 0x7f120184;

    /**
     * @string save_sub
     */
    public static final int save_sub = 0x7f120185;

    /**
     * @string search
     */
    public static final int search = 0x7f120186;

    /**
     * @string search_menu_title
     */
    public static final int search_menu_title = 0x7f120187;

    /**
     * @string select_industry
     */
    public static final int select_industry = 0x7f120188;

    /**
     * @string send_time
     */
    public static final int send_time = 0x7f120189;

    /**
     * @string send_verify_code
     */
    public static final int send_verify_code = 0x7f12018a;

    /**
     * @string srl_component_falsify
     */
    public static final int srl_component_falsify = 0x7f12018b;

    /**
     * @string srl_content_empty
     */
    public static final int srl_content_empty = 0x7f12018c;

    /**
     * @string status_bar_notification_info_overflow
     */
    public static final int status_bar_notification_info_overflow = 0x7f12018d;

    /**
     * @string stfEmptyMessage
     */
    public static final int stfEmptyMessage = 0x7f12018e;

    /**
     * @string stfErrorMessage
     */
    public static final int stfErrorMessage = 0x7f12018f;

    /**
     * @string stfLoadingMessage
     */
    public static final int stfLoadingMessage = 0x7f120190;

    /**
     * @string stfLocationOffMessage
     */
    public static final int stfLocationOffMessage = 0x7f120191;

    /**
     * @string stfOfflineMessage
     */
    public static final int stfOfflineMessage = 0x7f120192;

    /**
     * @string stfRetryButtonText
     */
    public static final int stfRetryButtonText = 0x7f120193;

    /**
     * @string stf_retry
     */
    public static final int stf_retry = 0x7f120194;

    /**
     * @string storeContent
     */
    public static final int storeContent = 0x7f120195;

    /**
     * @string storeTitle
     */
    public static final int storeTitle = 0x7f120196;

    /**
     * @string system_default_channel
     */
    public static final int system_default_channel = 0x7f120197;

    /**
     * @string text_commit
     */
    public static final int text_commit = 0x7f120198;

    /**
     * @string text_commit_and_save
     */
    public static final int text_commit_and_save = 0x7f120199;

    /**
     * @string text_release
     */
    public static final int text_release = 0x7f12019a;

    /**
     * @string text_sure
     */
    public static final int text_sure = 0x7f12019b;

    /**
     * @string tips_not_wifi
     */
    public static final int tips_not_wifi = 0x7f12019c;

    /**
     * @string tips_not_wifi_cancel
     */
    public static final int tips_not_wifi_cancel = 0x7f12019d;

    /**
     * @string tips_not_wifi_confirm
     */
    public static final int tips_not_wifi_confirm = 0x7f12019e;

    /**
     * @string to_experience
     */
    public static final int to_experience = 0x7f12019f;

    /**
     * @string to_open
     */
    public static final int to_open = 0x7f1201a0;

    /**
     * @string total_price_mark
     */
    public static final int total_price_mark = 0x7f1201a1;

    /**
     * @string ucrop_crop
     */
    public static final int ucrop_crop = 0x7f1201a2;

    /**
     * @string ucrop_error_input_data_is_absent
     */
    public static final int ucrop_error_input_data_is_absent = 0x7f1201a3;

    /**
     * @string ucrop_gif_tag
     */
    public static final int ucrop_gif_tag = 0x7f1201a4;

    /**
     * @string ucrop_label_edit_photo
     */
    public static final int ucrop_label_edit_photo = 0x7f1201a5;

    /**
     * @string ucrop_label_original
     */
    public static final int ucrop_label_original = 0x7f1201a6;

    /**
     * @string ucrop_menu_crop
     */
    public static final int ucrop_menu_crop = 0x7f1201a7;

    /**
     * @string ucrop_mutate_exception_hint
     */
    public static final int ucrop_mutate_exception_hint = 0x7f1201a8;

    /**
     * @string ucrop_not_crop
     */
    public static final int ucrop_not_crop = 0x7f1201a9;

    /**
     * @string ucrop_rotate
     */
    public static final int ucrop_rotate = 0x7f1201aa;

    /**
     * @string ucrop_scale
     */
    public static final int ucrop_scale = 0x7f1201ab;

    /**
     * @string upload_image
     */
    public static final int upload_image = 0x7f1201ac;

    /**
     * @string user_center
     */
    public static final int user_center = 0x7f1201ad;

    /**
     * @string verify_code
     */
    public static final int verify_code = 0x7f1201ae;

    /**
     * @string vip_rights
     */
    public static final int vip_rights = 0x7f1201af;

    /**
     * @string we_chat_pay
     */
    public static final int we_chat_pay = 0x7f1201b0;

    /**
     * @string we_chat_safe_pay
     */
    public static final int we_chat_safe_pay = 0x7f1201b1;

    /**
     * @string welcome_to_bidding
     */
    public static final int welcome_to_bidding = 0x7f1201b2;

    /**
     * @string xui_bottom_behavior
     */
    public static final int xui_bottom_behavior = 0x7f1201b3;

    /**
     * @string xui_count_down_finish
     */
    public static final int xui_count_down_finish = 0x7f1201b4;

    /**
     * @string xui_float_behavior
     */
    public static final int xui_float_behavior = 0x7f1201b5;

    /**
     * @string xui_jump
     */
    public static final int xui_jump = 0x7f1201b6;

    /**
     * @string xui_lab_button_cancel
     */
    public static final int xui_lab_button_cancel = 0x7f1201b7;

    /**
     * @string xui_lab_button_reset
     */
    public static final int xui_lab_button_reset = 0x7f1201b8;

    /**
     * @string xui_lab_button_submit
     */
    public static final int xui_lab_button_submit = 0x7f1201b9;

    /**
     * @string xui_met_input_error
     */
    public static final int xui_met_input_error = 0x7f1201ba;

    /**
     * @string xui_met_not_allow_empty
     */
    public static final int xui_met_not_allow_empty = 0x7f1201bb;

    /**
     * @string xui_picker_view_cancel
     */
    public static final int xui_picker_view_cancel = 0x7f1201bc;

    /**
     * @string xui_picker_view_day
     */
    public static final int xui_picker_view_day = 0x7f1201bd;

    /**
     * @string xui_picker_view_hours
     */
    public static final int xui_picker_view_hours = 0x7f1201be;

    /**
     * @string xui_picker_view_minutes
     */
    public static final int xui_picker_view_minutes = 0x7f1201bf;

    /**
     * @string xui_picker_view_month
     */
    public static final int xui_picker_view_month = 0x7f1201c0;

    /**
     * @string xui_picker_view_seconds
     */
    public static final int xui_picker_view_seconds = 0x7f1201c1;

    /**
     * @string xui_picker_view_submit
     */
    public static final int xui_picker_view_submit = 0x7f1201c2;

    /**
     * @string xui_picker_view_year
     */
    public static final int xui_picker_view_year = 0x7f1201c3;

    /**
     * @string xui_preview_count_string
     */
    public static final int xui_preview_count_string = 0x7f1201c4;

    /**
     * @string xui_preview_play_failed
     */
    public static final int xui_preview_play_failed = 0x7f1201c5;

    /**
     * @string xui_preview_video_path_error
     */
    public static final int xui_preview_video_path_error = 0x7f1201c6;

    /**
     * @string xui_search_hint
     */
    public static final int xui_search_hint = 0x7f1201c7;

    /**
     * @string xui_tip_empty_message
     */
    public static final int xui_tip_empty_message = 0x7f1201c8;

    /**
     * @string xui_tip_error_message
     */
    public static final int xui_tip_error_message = 0x7f1201c9;

    /**
     * @string xui_tip_expand
     */
    public static final int xui_tip_expand = 0x7f1201ca;

    /**
     * @string xui_tip_loading_message
     */
    public static final int xui_tip_loading_message = 0x7f1201cb;

    /**
     * @string xui_tip_no_network
     */
    public static final int xui_tip_no_network = 0x7f1201cc;

    /**
     * @string xui_tip_no_recognize_speech
     */
    public static final int xui_tip_no_recognize_speech = 0x7f1201cd;

    /**
     * @string xui_tip_retry
     */
    public static final int xui_tip_retry = 0x7f1201ce;

    /**
     * @string xui_tip_shrink
     */
    public static final int xui_tip_shrink = 0x7f1201cf;

    /**
     * @string xui_title_behavior
     */
    public static final int xui_title_behavior = 0x7f1201d0;

    /**
     * @string xui_try_immediately
     */
    public static final int xui_try_immediately = 0x7f1201d1;

    /**
     * Declaring this constructor as private stops the compiler from adding a public default
     * constructor, so no code outside this class can create an instance, and the class never
     * creates one itself.
     */
    private R$string() {}
}
