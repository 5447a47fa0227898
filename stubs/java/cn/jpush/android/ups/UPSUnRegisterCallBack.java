// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.ups;

public interface UPSUnRegisterCallBack {
    void onResult(TokenResult tokenResult);
}
