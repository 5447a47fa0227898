/*
 * Chooses how to answer a permission listener, always wrapping the callback in
 * PermissionListenerWrapper first. When the PermissionManager says a dialog should be shown, a
 * RunOnActivityTask holding the activity and the wrapper is posted to the main handler. Otherwise
 * the wrapper is told at once whether authorization is already granted. Failures are reported
 * rather than thrown.
 */
package com.zx.manager.core;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

/**
 * 包名：com.zx.manager.core
 */
public class RegisterListenerTask implements Runnable {

    public final Activity activity;
    public final PermissionCallback callback;

    public RegisterListenerTask(ZXManager manager, PermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final PermissionListenerWrapper wrapper = new PermissionListenerWrapper(callback);
            Handler handler = PermissionManager.mainHandler;
            PermissionManager permissionManager = PermissionManager.Holder.INSTANCE;
            if (permissionManager.shouldShowDialog()) {
                handler.post(new RunOnActivityTask(permissionManager, activity, wrapper));
            } else if (permissionManager.isAuthorized()) {
                wrapper.onAuthorized();
            } else {
                wrapper.onUnauthorized();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, StringBuilderFactory.create("ZXManager.registerListener(listener) failed: "));
        }
    }
}
