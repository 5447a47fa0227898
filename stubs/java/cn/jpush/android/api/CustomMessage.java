// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.api;

/** A custom (in-app, not shown) message as the push service hands it to JPushMessageReceiver. */
public class CustomMessage {
    public String message;
    public String extra;
}
