/*
 * Holds int constants under animation names in a class whose private constructor blocks
 * instantiation. Each is a compile-time constant that Java copies into the classes using it, so a
 * changed value reaches callers only once they are recompiled.
 */
package com.luck.picture.yupao;

/**
 * anim 资源文件
 **/
public final class R$anim {

    public static final int down_out = 2130772012;

    public static final int fade_in = 2130772015;

    public static final int fade_out = 2130772016;

    public static final int modal_in = 2130772031;

    public static final int modal_out = 2130772032;

    public static final int photo_album_dismiss = 2130772036;

    public static final int photo_album_show = 2130772037;

    public static final int photo_anticipate_interpolator = 2130772038;

    public static final int photo_overshoot_interpolator = 2130772039;

    public static final int scale_in = 2130772076;

    public static final int scale_out = 2130772077;

    public static final int up_in = 2130772089;

    /**
     * a3 and a5 have the smallest values here, although they are declared last.
     */
    public static final int a3 = 2130771968;

    public static final int a5 = 2130771969;

    private R$anim() {
    }
}
