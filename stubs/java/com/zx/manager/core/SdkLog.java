// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.util.Log;

/** The SDK's log: lines pass the filter, are formatted, then printed to logcat under "ZXSDK". */
public class SdkLog {
    private static final String TAG = "ZXSDK";
    private static final FilteredLogger LOGGER = new FilteredLogger(new FormattedLogger(Log::println));

    public static void error(String message) {
        log(Log.ERROR, message, null);
    }

    public static void info(String message) {
        log(Log.INFO, message, null);
    }

    static void log(int level, String message, Throwable throwable) {
        if (LOGGER.isLoggable(level, TAG)) LOGGER.log(level, TAG, message, throwable);
    }
}
