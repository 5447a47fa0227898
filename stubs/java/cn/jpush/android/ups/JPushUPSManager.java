// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.ups;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Registration. The registration id is made once per install and kept, so every registration
 * returns the same one; registering needs an app key.
 */
public class JPushUPSManager {
    static final int ACTION_REGISTER = 0;
    static final int ACTION_UNREGISTER = 1;

    /**
     * Calls back at once on the calling thread; JPush answers only after its server replies.
     */
    public static void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallBack callback) {
        TokenResult result;
        if (appId == null || appId.isEmpty()) {
            result = new TokenResult(null, ACTION_REGISTER, 1);
        } else {
            result = new TokenResult(registrationId(context), ACTION_REGISTER, 0);
        }
        if (callback != null) callback.onResult(result);
    }

    public static void unRegisterToken(Context context, UPSUnRegisterCallBack callback) {
        if (callback != null) callback.onResult(new TokenResult(null, ACTION_UNREGISTER, 0));
    }

    private static synchronized String registrationId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).commit();
        }
        return id;
    }
}
