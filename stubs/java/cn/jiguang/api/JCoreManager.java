// Stand-in for JCore (cn.jiguang), the JIGUANG SDKs' core, not the SDK itself: no registry here
// serves it. Only the members the app calls.
package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

/** Keeps the SDK settings (e.g. "heartbeat_interval") given before the SDK starts. */
public class JCoreManager {
    private static final Bundle SDK_CONFIGS = new Bundle();

    public static void setSDKConfigs(Context context, Bundle configs) {
        if (configs != null) SDK_CONFIGS.putAll(configs);
    }
}
