// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

/** Writes one log line. */
public interface Logger {
    void log(int level, String tag, String message, Throwable throwable);
}
