// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.os.Handler;
import android.os.Looper;

/** Answers from the saved settings whether the user allowed the device id, or is to be asked. */
public class PermissionManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public static final PermissionManager INSTANCE = new PermissionManager();
    }

    private CoreSettings settings() {
        return ZXCore.Holder.INSTANCE.settings;
    }

    /** The permission dialog is allowed and the user has not answered yet. */
    public boolean shouldShowDialog() {
        return settings().getInt(CoreSettings.KEY_PERMISSION_DIALOG, 0) == 1
                && settings().getInt(CoreSettings.KEY_AUTH_STATE, -1) == -1;
    }

    public boolean isAuthorized() {
        return settings().getInt(CoreSettings.KEY_AUTH_STATE, -1) == 1;
    }
}
