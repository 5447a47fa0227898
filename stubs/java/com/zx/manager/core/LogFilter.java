// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

/** A logger that tells first whether a line of level and tag is written at all. */
public interface LogFilter extends Logger {
    boolean isLoggable(int level, String tag);
}
