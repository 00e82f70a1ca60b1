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
    public final void a(List rootUri, boolean isVideo) {
        CodeEditActivity.handlePermissionGranted(this.activity, rootUri, isVideo);
    }

    // delegates to the interface's default implementation
    @Override
    public void b(List rootUri, boolean isVideo) {
        d_2.a(this, rootUri, isVideo);
    }
}
