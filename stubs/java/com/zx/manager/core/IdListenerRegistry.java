// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The id-change listeners by key. */
public class IdListenerRegistry {
    public final Map<String, LinkedList<ZXIDChangedListener>> listeners = new ConcurrentHashMap<>();
}
