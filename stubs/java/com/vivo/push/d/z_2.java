// Stand-in for the vivo push client SDK (com.vivo.push), not the SDK itself: no registry here
// serves it, and vivo push is not rebuilt. Only the types and members that
// com/vivo/push/d/ag_2.java uses.
package com.vivo.push.d;

import com.vivo.push.o_2;

/** A command task that ag_2.b() can return; ag_2 hands out one of the classes below per code. */
public abstract class z_2 extends com.vivo.push.l_2 {
    protected z_2(o_2 command) {
        super(command);
    }
}

final class ah extends z_2 {
    ah(o_2 command) {
        super(command);
    }
}

final class aa_2 extends z_2 {
    aa_2(o_2 command) {
        super(command);
    }
}

final class h_2 extends z_2 {
    h_2(o_2 command) {
        super(command);
    }
}

final class p_2 extends z_2 {
    p_2(o_2 command) {
        super(command);
    }
}

final class r_2 extends z_2 {
    r_2(o_2 command) {
        super(command);
    }
}

final class u_2 extends z_2 {
    u_2(o_2 command) {
        super(command);
    }
}

final class x_2 extends z_2 {
    x_2(o_2 command) {
        super(command);
    }
}

final class n_2 extends z_2 {
    n_2(o_2 command) {
        super(command);
    }
}

final class l_2 extends z_2 {
    l_2(o_2 command) {
        super(command);
    }
}

final class g_2 extends z_2 {
    g_2(o_2 command) {
        super(command);
    }
}

final class d_2 extends z_2 {
    d_2(o_2 command) {
        super(command);
    }
}

final class ad_2 extends z_2 {
    ad_2(o_2 command) {
        super(command);
    }
}

final class f_2 extends z_2 {
    f_2(o_2 command) {
        super(command);
    }
}

final class af_2 extends z_2 {
    af_2(o_2 command) {
        super(command);
    }
}

final class a_2 extends z_2 {
    a_2(o_2 command) {
        super(command);
    }
}

final class ai extends z_2 {
    ai(o_2 command) {
        super(command);
    }
}

final class b_2 extends z_2 {
    b_2(o_2 command) {
        super(command);
    }
}

final class c extends z_2 {
    c(o_2 command) {
        super(command);
    }
}

final class k_2 extends z_2 {
    k_2(o_2 command) {
        super(command);
    }
}
