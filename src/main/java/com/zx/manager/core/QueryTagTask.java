/*
 * Runs the core's queryTag for key with the given callback. If that throws, a non-null callback
 * gets onFailed with code 10000 and the message, and the error is reported.
 */
package com.zx.manager.core;

import com.zx.sdk.api.Callback;

/**
 * 包名：com.zx.manager.core
 */
public class QueryTagTask implements Runnable {

    public final String key;
    public final Callback callback;

    public QueryTagTask(ZXManager manager, String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ZXManager.getCore().queryTag(key, callback);
        } catch (Throwable t) {
            if(callback != null){
                callback.onFailed(10000, t.getMessage());
            }
            ErrorReporter.report(t, StringBuilderFactory.create("ZXManager.queryTag() failed: "));
        }
    }
}
