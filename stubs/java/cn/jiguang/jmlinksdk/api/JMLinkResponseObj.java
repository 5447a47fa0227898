// Stand-in for JIGUANG JMLink (cn.jiguang.jmlinksdk), not the SDK itself: no registry here serves
// it. Only the members the app calls.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

/** A link the app was opened with: its query parameters, the link, how it came and its kind. */
public class JMLinkResponseObj {
    public final Map<String, String> paramMap;
    public final Uri uri;
    public final String source;
    public final String type;

    public JMLinkResponseObj(Map<String, String> paramMap, Uri uri, String source, String type) {
        this.paramMap = paramMap;
        this.uri = uri;
        this.source = source;
        this.type = type;
    }
}
