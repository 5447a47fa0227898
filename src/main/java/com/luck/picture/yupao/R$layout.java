/*
 * Holds int constants under layout names, in a class that cannot be instantiated. Callers inline
 * them when they compile. The values ascend in declaration order except for common_photo_select,
 * which is declared last but has the smallest value.
 */
package com.luck.picture.yupao;

/**
 * layout 资源文件
 **/
public final class R$layout {

    public static final int activity_show_image_layout = 2131558448;

    public static final int dialog_downloadimg = 2131558485;

    public static final int item_image_preview = 2131558529;

    public static final int picture_activity_external_preview = 2131558654;

    public static final int picture_activity_simple_media_preview = 2131558655;

    public static final int picture_activity_video_play = 2131558656;

    public static final int picture_album_folder_item = 2131558657;

    public static final int picture_alert_dialog = 2131558658;

    public static final int picture_camera_pop_layout = 2131558659;

    public static final int picture_empty = 2131558660;

    /**
     * picture_fragment_image_preview, picture_fragment_video_preview and common_photo_select share
     * names with the R.layout fields used by the data-binding mapper; nothing in this class links
     * its values to those fields.
     */
    public static final int picture_fragment_image_preview = 2131558661;

    public static final int picture_fragment_media_display = 2131558662;

    public static final int picture_fragment_video_preview = 2131558663;

    public static final int picture_image_preview = 2131558664;

    public static final int picture_item_camera = 2131558665;

    public static final int picture_title_bar = 2131558666;

    public static final int ps_styled_player_view = 2131558692;

    /**
     * Declared out of value order, below activity_show_image_layout and above dialog_downloadimg.
     */
    public static final int common_photo_select = 2131558461;

    private R$layout() {
    }
}
