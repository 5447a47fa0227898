/*
 * Picks an object to build for a command by switching on the int that command.b() returns, using
 * two separate tables. Method a builds instances of the parent package's l_2, and method b builds
 * instances of z_2. A code missing from a table yields null, not an exception.
 */
package com.vivo.push.d;

public final class ag_2 {
    /**
     * Handles codes 0 to 12, 20, 100, 101 and 2000 to 2015. Fifteen of these build ah: 0, 2000 to
     * 2005, and 2008 to 2015. The return type is fully qualified because this package has its own
     * l_2, which is built for code 8.
     */
    public static com.vivo.push.l_2 a(com.vivo.push.o_2 command) {
        switch (command.b()) {
            case 0:
                return new ah(command);
            case 1:
                return new aa_2(command);
            case 2:
                return new h_2(command);
            case 3:
                return new p_2(command);
            case 4:
                return new r_2(command);
            case 5:
                return new u_2(command);
            case 6:
                return new x_2(command);
            case 7:
                return new n_2(command);
            case 8:
                return new l_2(command);
            case 9:
                return new g_2(command);
            case 10:
                return new d_2(command);
            case 11:
                return new ad_2(command);
            case 12:
                return new f_2(command);
            case 20:
                return new af_2(command);
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
                return new ah(command);
            case 2006:
                return new a_2(command);
            case 2007:
                return new ai(command);
            case 2008:
                return new ah(command);
            case 100:
                return new b_2(command);
            case 101:
                return new c(command);
            case 2009:
                return new ah(command);
            case 2010:
                return new ah(command);
            case 2011:
                return new ah(command);
            case 2012:
                return new ah(command);
            case 2013:
                return new ah(command);
            case 2014:
                return new ah(command);
            case 2015:
                return new ah(command);
            default:
                return null;
        }
    }

    /**
     * Handles codes 1 to 11 and 20, building the same classes for them as a does. It lacks codes
     * 0, 12, 100, 101 and 2000 to 2015, and code 2016 appears only here.
     */
    public static z_2 b(com.vivo.push.o_2 command) {
        switch (command.b()) {
            case 1:
                return new aa_2(command);
            case 2:
                return new h_2(command);
            case 3:
                return new p_2(command);
            case 4:
                return new r_2(command);
            case 5:
                return new u_2(command);
            case 6:
                return new x_2(command);
            case 7:
                return new n_2(command);
            case 8:
                return new l_2(command);
            case 9:
                return new g_2(command);
            case 10:
                return new d_2(command);
            case 11:
                return new ad_2(command);
            case 20:
                return new af_2(command);
            case 2016:
                return new k_2(command);
            // Codes 0 and 12 also land here and give null, even though a handles them.
            default:
                return null;
        }
    }
}
