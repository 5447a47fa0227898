/*
 * Holds two int constants in a class that cannot be instantiated; callers inline them at compile
 * time.
 */
package com.luck.picture.yupao;

public final class R$xml {
    public static final int file_paths = 2132082689;

    public static final int file_paths_public = 2132082690;

    private R$xml() {
    }
}
