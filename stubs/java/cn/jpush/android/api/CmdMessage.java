// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.api;

import android.os.Bundle;

/** The result of an SDK command, handed to JPushMessageReceiver.onCommandResult. */
public class CmdMessage {
    public int cmd;
    public Bundle extra;
}
