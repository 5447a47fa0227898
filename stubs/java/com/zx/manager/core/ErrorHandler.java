// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.util.Log;

/** Logs a failure the SDK goes on after. */
public class ErrorHandler {
    public static void handle(Throwable throwable) {
        SdkLog.log(Log.WARN, null, throwable);
    }
}
