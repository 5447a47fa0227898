// Stand-in for JIGUANG JMLink (cn.jiguang.jmlinksdk), not the SDK itself: no registry here serves
// it; the link service (deferred links, clipboard codes) is not rebuilt. Only the members the app
// calls: routerV2 takes the link the app was opened with, keeps its query parameters as the
// current params and tells the registered callback.
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private JMLinkCallback callback;
    private final Map<String, String> params = new HashMap<>();

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    /** Nothing to start: the link service is not rebuilt. */
    public void init(Context context) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    /** Clipboard codes are not read in this build. */
    public void enabledClip(boolean enabled) {
    }

    /** One callback at a time; a new one replaces the last. */
    public void register(JMLinkCallback callback) {
        this.callback = callback;
    }

    /** The current link's parameters (a copy). */
    public synchronized Map<String, String> getParams() {
        return new HashMap<>(params);
    }

    /** A null link routes nothing. */
    public void routerV2(Uri uri) {
        if (uri == null) return;
        Map<String, String> linkParams = new HashMap<>();
        for (String name : uri.isHierarchical() ? uri.getQueryParameterNames() : java.util.Collections.<String>emptySet()) {
            String value = uri.getQueryParameter(name);
            if (value != null) linkParams.put(name, value);
        }
        synchronized (this) {
            params.clear();
            params.putAll(linkParams);
        }
        JMLinkCallback current = callback;
        if (current != null) current.execute(new JMLinkResponseObj(linkParams, uri, "uri", "router"));
    }
}
