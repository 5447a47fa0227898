/*
 * Turns the core off by calling setEnabled(false). Errors are logged through SdkLog rather than
 * thrown.
 */
package com.zx.manager.core;

/**
 * 包名：com.zx.manager.core
 */
public class DisableTask implements Runnable {

    public DisableTask(ZXManager manager, boolean imeiBootOnly) {
    }

    @Override
    public void run() {
        try {
            ZXManager.getCore().setEnabled(false);
        } catch (Throwable t) {
            SdkLog.error(t.getMessage());
        }
    }
}
