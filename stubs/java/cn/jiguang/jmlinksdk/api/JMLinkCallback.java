// Stand-in for JIGUANG JMLink (cn.jiguang.jmlinksdk), not the SDK itself: no registry here serves
// it. Only the members the app calls.
package cn.jiguang.jmlinksdk.api;

/** Told each link the app is opened with. */
public interface JMLinkCallback {
    void execute(JMLinkResponseObj response);
}
