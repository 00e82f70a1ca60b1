package all.uqitew.management.ad;

import all.uqitew.management.base.BaseActivity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Activity with banners and a full-screen ad before an action; the action goes on in onAdClosed().
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Shared by every activity and fragment in the process; AdManager reads and writes them, and
     * the tests set them directly.
     */
    public static long lastShowTime = 0L;
    public static long lastLoadTime = 0L;
    public static boolean isFirstShow = true;
    /**
     * 0 means no gap between ads, since the elapsed time is never below 0.
     */
    public static long adDelayMillis = 0L;

    protected void showBanner(FrameLayout container) {
        loadBanner(container, container);
    }

    protected void loadBanner(FrameLayout container, ViewGroup section) {
        AdManager.getInstance().loadBanner(this, container, section);
    }

    protected void showAd() {
        AdManager.getInstance().showAd(this, this::onAdClosed);
    }

    protected void onAdClosed() {
    }
}
