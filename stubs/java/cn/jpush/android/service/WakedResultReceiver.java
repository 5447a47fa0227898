// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Told when the app was woken; a broadcast to it is a wake, its int extra "wake_type" the kind. */
public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(context, intent == null ? 0 : intent.getIntExtra("wake_type", 0));
    }

    public void onWake(Context context, int wakeType) {
    }
}
