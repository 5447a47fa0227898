// Stand-in for the ZX device-id SDK (com.zx.module.base), not the SDK itself: no registry here
// serves it. Only the members its callers use.
package com.zx.module.base;

/** Given a result string (e.g. the device id, empty when there is none). */
public interface Callback {
    void callback(String result);
}
