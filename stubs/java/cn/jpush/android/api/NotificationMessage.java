// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.api;

/** A notification as the push service hands it to JPushMessageReceiver. */
public class NotificationMessage {
    public String notificationContent;
    /** The sender's extras, a JSON object as text. */
    public String notificationExtras;
}
