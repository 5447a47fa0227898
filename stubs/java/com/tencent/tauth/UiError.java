// Stand-in for the QQ connect SDK (com.tencent.tauth), not the SDK itself: no registry here serves
// it. Only the members the app calls.
package com.tencent.tauth;

/** Why a QQ request failed. */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
