// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

/** Prints a finished log line. */
public interface LogPrinter {
    void print(int level, String tag, String message);
}
