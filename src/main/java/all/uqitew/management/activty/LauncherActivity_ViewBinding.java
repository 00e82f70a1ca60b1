/*
 * Binds the splash container into the activity by ID. The lookup throws if the layout has no
 * FrameLayout with that ID, and unbind leaves the field set.
 */
package all.uqitew.management.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iazhh.oeanz.gh.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        super();
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field \'mSplashContainer\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
