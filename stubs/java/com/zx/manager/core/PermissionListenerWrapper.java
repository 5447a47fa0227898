// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import com.zx.sdk.api.PermissionCallback;

/** Hands the answer on to the caller's callback, if there is one. */
public class PermissionListenerWrapper implements PermissionCallback {
    private final PermissionCallback callback;

    public PermissionListenerWrapper(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthorized() {
        if (callback != null) callback.onAuthorized();
    }

    @Override
    public void onUnauthorized() {
        if (callback != null) callback.onUnauthorized();
    }
}
