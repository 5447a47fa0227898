// Stand-in for the vivo push client SDK (com.vivo.push), not the SDK itself: no registry here
// serves it, and vivo push is not rebuilt. Only the types and members that
// com/vivo/push/d/ag_2.java uses.
package com.vivo.push;

/** A command from the vivo push service, known by its code. */
public class o_2 {
    private final int code;

    public o_2(int code) {
        this.code = code;
    }

    /** The command's code. */
    public final int b() {
        return code;
    }
}
