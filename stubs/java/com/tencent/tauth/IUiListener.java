// Stand-in for the QQ connect SDK (com.tencent.tauth), not the SDK itself: no registry here serves
// it. Only the members the app calls.
package com.tencent.tauth;

/** Told how a QQ request ended. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
