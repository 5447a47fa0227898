/*
 * A queued task that registers an ID-change listener under a key in the core's listener registry.
 * run looks up the list for the key, creates one when none exists, appends the listener and stores
 * the list back. A null or empty key registers nothing. Any failure is reported rather than
 * thrown.
 */
package com.zx.manager.core;

import android.text.TextUtils;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;

/**
 * 包名：com.zx.manager.core
 */
public class AddIdListenerTask implements Runnable {

    public final String key;
    public final ZXIDChangedListener listener;

    public AddIdListenerTask(ZXManager manager, String key, ZXIDChangedListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ManagerCore core = ZXManager.getCore();
            IdListenerRegistry registry = core.idListeners;
            if (!TextUtils.isEmpty(key)) {
                // Nothing is deduplicated, so a listener added twice under one key appears twice
                // in the list.
                LinkedList<ZXIDChangedListener> list = registry.listeners.get(key);
                if (list == null) {
                    list = new LinkedList<>();
                }
                list.add(listener);
                registry.listeners.put(key, list);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, StringBuilderFactory.create("ZXManager.allowPermissionDialog failed: "));
        }
    }
}
