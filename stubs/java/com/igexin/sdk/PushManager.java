// Stand-in for the Getui push SDK (com.igexin.sdk), not the SDK itself: no registry here serves
// it, and Getui push is not rebuilt. Only the members the app calls.
package com.igexin.sdk;

import android.content.Context;

/** Getui's entry point: no Getui core runs here, so initialising starts nothing. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
