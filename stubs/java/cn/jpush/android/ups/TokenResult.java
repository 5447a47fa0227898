// Stand-in for the JPush Android SDK (cn.jpush), not the SDK itself: no registry here serves it.
// Push delivery is not rebuilt; only the members the app calls.
package cn.jpush.android.ups;

/** The answer to a (un)registration: returnCode 0 is success; token is the registration id. */
public class TokenResult {
    private final String token;
    private final int actionType;
    private final int returnCode;

    public TokenResult(String token, int actionType, int returnCode) {
        this.token = token;
        this.actionType = actionType;
        this.returnCode = returnCode;
    }

    public String getToken() {
        return token;
    }

    public int getActionType() {
        return actionType;
    }

    public int getReturnCode() {
        return returnCode;
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + ", actionType=" + actionType + ", returnCode=" + returnCode + "}";
    }
}
