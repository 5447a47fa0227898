// Stand-in for the Getui push SDK (com.igexin.sdk), not the SDK itself: no registry here serves
// it, and Getui push is not rebuilt. Only the members the app calls.
package com.igexin.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

/** Getui's hooks for the activity and service it starts to wake the app. */
public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    /** The wake activity has done its job once created: it closes. */
    public void onActivityCreate(Activity activity) {
        activity.finish();
    }

    /** No Getui core runs in this build, so there is nothing to start for the service. */
    public void onServiceCreate(Service service, Intent intent) {
    }
}
