// Stand-in for the vivo push client SDK (com.vivo.push), not the SDK itself: no registry here
// serves it, and vivo push is not rebuilt. Only the types and members that
// com/vivo/push/d/ag_2.java uses.
package com.vivo.push;

/** A task that handles one command. */
public abstract class l_2 {
    protected final o_2 command;

    protected l_2(o_2 command) {
        this.command = command;
    }
}
