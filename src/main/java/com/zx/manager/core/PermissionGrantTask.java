/*
 * Records a granted authorization by saving auth state 1, then starts the core with the shared
 * context and notifies the callback. A failure to start the core is only logged, so onAuthorized
 * still runs. Failures anywhere else in run are reported instead.
 */
package com.zx.manager.core;

import com.zx.sdk.api.PermissionCallback;

/**
 * 包名：com.zx.manager.core
 */
public class PermissionGrantTask implements Runnable {

    public final PermissionCallback callback;

    public PermissionGrantTask(ZXManager manager, PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ZXCore.Holder.INSTANCE.settings.setAuthState(1);
            SdkLog.info("用户已授权获取卓信ID");
            try {
                ZXManager.getCore().start(ZXStatics.context);
            } catch (Exception e) {
                SdkLog.error(e.getMessage());
            }
            callback.onAuthorized();
        } catch (Throwable t) {
            ErrorReporter.report(t, StringBuilderFactory.create("卓信ID授权失败 error: "));
        }
    }
}
