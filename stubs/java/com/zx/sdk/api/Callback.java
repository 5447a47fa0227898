// Stand-in for the ZX device-id SDK (com.zx.sdk.api), not the SDK itself: no registry here serves
// it. Only the members its callers use.
package com.zx.sdk.api;

/** Told why a tag request failed. */
public interface Callback {
    void onFailed(int code, String message);
}
