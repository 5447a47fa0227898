// Stand-in for the QQ connect SDK (com.tencent.tauth), not the SDK itself: no registry here serves
// it, so this build cannot hand a share to QQ. Only the members the app calls: a share tells its
// listener that QQ is not installed (or, where a QQ app is installed, that this build has no QQ
// SDK to reach it); no QQ activity ever answers, so there is no result to take back.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim"};

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    /** Null for a missing app id or context, as there is nothing to share as. */
    public static Tencent createInstance(String appId, Context context) {
        if (appId == null || context == null) return null;
        return new Tencent(appId, context);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener == null) return;
        if (!isQQInstalled()) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        } else {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ connect SDK is not in this build", "appId " + appId));
        }
    }

    /** A QZone share goes through the QQ app as well, so it ends the same way. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        shareToQQ(activity, params, listener);
    }

    /** Nothing was sent to QQ, so no result here is QQ's: always false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private boolean isQQInstalled() {
        PackageManager pm = context.getPackageManager();
        for (String name : QQ_PACKAGES) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
