/*
 * A queued task that carries the arguments of a SAID request and passes them unchanged to the
 * core's getSAID when run. If getting the core or the call throws, a non-null callback gets
 * onFailed with code 10000 and the throwable's message, and the failure is also reported. Callers
 * therefore hear back even when the call fails before the core answers.
 */
package com.zx.manager.core;

import com.zx.sdk.api.SAIDCallback;

/**
 * 包名：com.zx.manager.core
 */
public class GetSaidTask implements Runnable {

    public final String appId;
    public final String appKey;
    public final String idKey;
    public final String tag;
    public final String extra;
    public final String version;
    public final SAIDCallback callback;

    public GetSaidTask(ZXManager manager, String appId, String appKey, String idKey, String tag, String extra, String version, SAIDCallback callback) {
        this.appId = appId;
        this.appKey = appKey;
        this.idKey = idKey;
        this.tag = tag;
        this.extra = extra;
        this.version = version;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ZXManager.getCore().getSAID(appId, appKey, idKey, tag, extra, version, callback);
        } catch (Throwable t) {
            if(callback != null){
                callback.onFailed(10000, t.getMessage());
            }
            ErrorReporter.report(t, StringBuilderFactory.create("ZXManager.getSAID() failed: "));
        }
    }
}
