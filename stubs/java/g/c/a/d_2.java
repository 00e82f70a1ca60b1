package g.c.a;

import java.util.List;

/**
 * Stand-in for the permission library's default denial handling (not served): it does nothing.
 */
public final class d_2 {
    private d_2() {
    }

    public static void a(e_2 callback, List<String> denied, boolean never) {
    }
}
