// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

/** The activity the push service starts to wake the app; having woken it, it closes. */
public class DActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}
