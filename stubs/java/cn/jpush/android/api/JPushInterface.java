// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * The SDK's entry points. Stop and resume keep their state for the install (isPushStopped reads
 * it); the settings calls work on this device; page and open reports, badge and location
 * switches go nowhere, as there is no push service to take them.
 */
public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Nothing to start: there is no push service in this build. */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void stopPush(Context context) {
        // Nothing stops here, unlike JPush, which halts its push service until resumePush; only
        // the flag changes.
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /** No push service draws a badge in this build. */
    public static void setBadgeNumber(Context context, int number) {
    }

    public static void setLbsEnable(Context context, boolean enable) {
    }

    /** 1 when the app may post notifications, else 0. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void onFragmentResume(Context context, String fragmentName) {
    }

    public static void onFragmentPause(Context context, String fragmentName) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
