/*
 * Holds one compile-time int constant, margin_top, in a class that cannot be instantiated.
 */
package com.luck.picture.yupao;

/**
 * dimen 资源文件
 **/
public final class R$dimen {

    public static final int margin_top = 2131165552;

    private R$dimen() {
    }
}
