// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.app.Activity;

/**
 * Where the SDK would ask the user on activity; the stand-in has no dialog of its own and answers
 * with the saved state.
 */
public class RunOnActivityTask implements Runnable {
    private final PermissionManager manager;
    private final PermissionListenerWrapper wrapper;

    public RunOnActivityTask(PermissionManager manager, Activity activity, PermissionListenerWrapper wrapper) {
        this.manager = manager;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (manager.isAuthorized()) wrapper.onAuthorized();
        else wrapper.onUnauthorized();
    }
}
