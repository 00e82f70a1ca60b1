package g.c.a;

import java.util.List;

/**
 * Stand-in for the permission library's callback (not served): a(granted, all) when some or all of
 * the permissions are granted, b(denied, never) when some are denied.
 */
public interface e_2 {
    void a(List<String> granted, boolean all);

    default void b(List<String> denied, boolean never) {
        d_2.a(this, denied, never);
    }
}
