// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

/** The SDK's entry: the one core the tasks work on. */
public class ZXManager {
    private static final ManagerCore CORE = new ManagerCore();

    public static ManagerCore getCore() {
        return CORE;
    }
}
