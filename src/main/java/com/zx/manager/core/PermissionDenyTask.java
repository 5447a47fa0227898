/*
 * Records a refused authorization: sets the shared authState to 0, saves 0 as the auth state in
 * the core settings, and reports any failure.
 */
package com.zx.manager.core;

/**
 * 包名：com.zx.manager.core
 */
public class PermissionDenyTask implements Runnable {

    public PermissionDenyTask(ZXManager manager) {
    }

    @Override
    public void run() {
        try {
            ZXStatics.authState = 0;
            ZXCore.Holder.INSTANCE.settings.setAuthState(0);
        } catch (Throwable t) {
            ErrorReporter.report(t, StringBuilderFactory.create("卓信ID拒绝授权 error: "));
        }
    }
}
