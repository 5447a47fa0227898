// Stand-in for JCore (cn.jiguang), the JIGUANG SDKs' core, not the SDK itself: no registry here
// serves it. Only the members the app calls.
package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

/** Takes the SDK settings (e.g. "heartbeat_interval"); no JCore runs here to use them. */
public class JCoreManager {
    public static void setSDKConfigs(Context context, Bundle configs) {
    }
}
