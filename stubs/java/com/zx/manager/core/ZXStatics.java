// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.content.Context;

/** The SDK's state in memory: -1 means the user has not answered the permission request. */
public class ZXStatics {
    public static volatile int authState = -1;
    public static volatile int permissionDialogState = 0;
    public static volatile Context context;
}
