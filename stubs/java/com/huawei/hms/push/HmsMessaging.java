// Stand-in for Huawei HMS Push (com.huawei.hms.push), not the SDK itself: no registry here serves
// it, and HMS push is not rebuilt. Only the members the app calls.
package com.huawei.hms.push;

import android.content.Context;

/** Keeps whether HMS may register for a push token on its own. */
public class HmsMessaging {
    private static HmsMessaging instance;
    private volatile boolean autoInitEnabled;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) instance = new HmsMessaging();
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    /**
     * Only stores it; real HMS then fetches a push token.
     */
    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
