/*
 * Adapts CodeEditActivity to the e_2 interface: callback a forwards its list and flag, with the
 * stored activity, to CodeEditActivity.handlePermissionGranted, and callback b passes itself on to
 * d_2.a.
 */
package all.uqitew.management.activty;

import g.c.a.d_2;
import g.c.a.e_2;

import java.util.List;

public final class CodeEditListener implements e_2 {
    public final CodeEditActivity activity;

    public CodeEditListener(CodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(List permissions, boolean allGranted) {
        CodeEditActivity.handlePermissionGranted(this.activity, permissions, allGranted);
    }

    // delegates to the interface's default implementation
    @Override
    public void b(List permissions, boolean never) {
        d_2.a(this, permissions, never);
    }
}
