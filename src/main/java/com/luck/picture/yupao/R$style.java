/*
 * Holds int constants under style names in a non-instantiable class, inlined into callers at
 * compile time. The fields are not in value order; picture_default_style is one below
 * picture_alert_dialog.
 */
package com.luck.picture.yupao;

/**
 * style 资源文件
 **/
public final class R$style {

    public static final int DialogWindowStyle = 2131951887;

    public static final int Theme_dialog = 2131952293;

    public static final int activity_Theme = 2131952529;

    public static final int canMuTouchTheme = 2131952533;

    /**
     * R$layout also has a picture_alert_dialog field, with a different value.
     */
    public static final int picture_alert_dialog = 2131952549;

    public static final int picture_default_style = 2131952548;

    public static final int WindowStyle = 2131952500;

    private R$style() {
    }
}
