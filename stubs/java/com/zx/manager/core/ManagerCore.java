// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.content.Context;

import com.zx.sdk.api.Callback;
import com.zx.sdk.api.SAIDCallback;

/**
 * The SDK's core. Starting it opens its settings database. This build reaches no ZX service, so
 * the id and tag requests fail (the tasks hand the failure to their callbacks).
 */
public class ManagerCore {
    public final IdListenerRegistry idListeners = new IdListenerRegistry();
    private volatile boolean enabled = true;

    public void start(Context context) {
        ZXStatics.context = context.getApplicationContext();
        ZXCore.Holder.INSTANCE.open(ZXStatics.context);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void getSAID(String appId, String appKey, String idKey, String tag, String extra, String version, SAIDCallback callback) {
        throw noService();
    }

    public void getTag(String key, Callback callback) {
        throw noService();
    }

    public void queryTag(String key, Callback callback) {
        throw noService();
    }

    private RuntimeException noService() {
        return new UnsupportedOperationException(enabled ? "no ZX service in this build" : "the ZX SDK is disabled");
    }
}
