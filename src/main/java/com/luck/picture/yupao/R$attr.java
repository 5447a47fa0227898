/*
 * Holds int constants under attribute names, all static final compile-time values that callers
 * inline when they compile. The values rise by one in declaration order, from
 * picture_ac_preview_bottom_bg to picture_title_textColor, so no two fields share a value. The
 * private constructor keeps the class a plain holder of statics.
 */
package com.luck.picture.yupao;

/**
 * attr 资源文件
 **/
public final class R$attr {

    /**
     * Lowest value of the run; each later field is one higher than the field before it.
     */
    public static final int picture_ac_preview_bottom_bg = 2130969953;

    public static final int picture_ac_preview_complete_textColor = 2130969954;

    public static final int picture_ac_preview_title_bg = 2130969955;

    public static final int picture_ac_preview_title_textColor = 2130969956;

    public static final int picture_arrow_down_icon = 2130969957;

    public static final int picture_arrow_up_icon = 2130969958;

    public static final int picture_bottom_bg = 2130969959;

    public static final int picture_checked_style = 2130969960;

    public static final int picture_complete_textColor = 2130969961;

    public static final int picture_crop_status_color = 2130969962;

    public static final int picture_crop_title_color = 2130969963;

    public static final int picture_crop_toolbar_bg = 2130969964;

    public static final int picture_folder_checked_dot = 2130969965;

    public static final int picture_leftBack_icon = 2130969966;

    public static final int picture_num_style = 2130969967;

    public static final int picture_preview_leftBack_icon = 2130969968;

    public static final int picture_preview_statusFontColor = 2130969969;

    public static final int picture_preview_textColor = 2130969970;

    public static final int picture_right_textColor = 2130969971;

    public static final int picture_status_color = 2130969972;

    public static final int picture_statusFontColor = 2130969973;

    public static final int picture_style_checkNumMode = 2130969974;

    public static final int picture_style_numComplete = 2130969975;

    /**
     * Highest value of the run; a field added after it without a free value would collide with a
     * number that is already used.
     */
    public static final int picture_title_textColor = 2130969976;

    private R$attr() {
    }
}
