// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.util.Log;

/** Logs a failure after the text that says what failed. */
public class ErrorReporter {
    public static void report(Throwable throwable, StringBuilder message) {
        SdkLog.log(Log.ERROR, message.toString(), throwable);
    }
}
