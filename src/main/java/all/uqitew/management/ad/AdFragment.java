package all.uqitew.management.ad;

import all.uqitew.management.base.BaseFragment;

import android.widget.FrameLayout;

/**
 * Fragment with a banner and a full-screen ad before an action; the action goes on in afterAd().
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Uses the host activity from BaseFragment; the container is also the section made visible
     * once a banner loads.
     */
    protected void showBannerAd(FrameLayout container) {
        AdManager.getInstance().loadBanner(activity, container, container);
    }

    protected void showAd() {
        AdManager.getInstance().showAd(activity, this::afterAd);
    }

    protected void afterAd() {
    }
}
