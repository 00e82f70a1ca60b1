package all.uqitew.management.ad;

import all.uqitew.management.App;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Starts the ad SDK, keeps the personal recommendation switch (on until the user turns it off),
 * loads and shows the full-screen ad and the banners, and holds the one rule for when an ad shows.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONAL_RECOMMEND = "personal_recommend";

    private Activity activity;
    private TTFullScreenVideoAd preloadedAd;
    private Runnable pendingHook;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static void init(TTAdSdk.InitCallback callback) {
        // Applies the saved switch before init, so the SDK starts with the user's choice.
        TTAdSdk.setPersonalRecommend(isPersonalRecommendOn());
        TTAdSdk.init(App.getInstance(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalRecommendOn() {
        return prefs().getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommendOn(boolean on) {
        prefs().edit().putBoolean(KEY_PERSONAL_RECOMMEND, on).apply();
        // Saved and passed to the SDK at once, so the choice holds for this run and the next.
        TTAdSdk.setPersonalRecommend(on);
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setActivity(Activity activity) {
        // An ad loaded for one activity is never shown in another: switching activities drops the
        // preloaded ad.
        if (this.activity != activity) {
            preloadedAd = null;
        }
        this.activity = activity;
    }

    /**
     * Loads the full-screen ad for the activity set last; shows it at once when asked, else keeps it
     * for the next showAd() in that activity.
     */
    public void loadAd(boolean show) {
        // Captured so a later setActivity() cannot redirect this load; a preload whose activity
        // was replaced is dropped.
        Activity target = activity;
        getAdManager().createAdNative(target).loadFullScreenVideoAd(adSlot(target),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Only a load meant to show stands between the user and the action, so
                        // only it runs the hook on failure; a failed preload does nothing.
                        if (show) {
                            runPendingHook();
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        AdActivity.lastLoadTime = System.currentTimeMillis();
                        if (show) {
                            showLoaded(ad, target);
                        } else if (target == activity) {
                            preloadedAd = ad;
                        }
                    }
                });
    }

    /**
     * With ads closed or disabled, or within adDelayMillis of the last shown ad (the first one
     * excepted), the hook runs at once; else a full-screen ad shows and the hook runs when it closes
     * or fails to load.
     */
    void showAd(Activity activity, Runnable hook) {
        // The first ad ignores the delay. Example: lastShowTime 2000 ms ago and adDelayMillis 1000
        // gives 2000 < 1000, false, so an ad shows.
        boolean withinDelay = !AdActivity.isFirstShow
                && System.currentTimeMillis() - AdActivity.lastShowTime < AdActivity.adDelayMillis;
        if (!adsOn() || withinDelay) {
            hook.run();
            return;
        }
        // Only one hook waits at a time; a second showAd before the first ad closes replaces it,
        // and the first never runs.
        pendingHook = hook;
        if (activity == this.activity && preloadedAd != null) {
            TTFullScreenVideoAd ad = preloadedAd;
            preloadedAd = null;
            showLoaded(ad, activity);
        } else {
            // Makes the caller the current activity, which also drops any preload kept for another
            // one.
            setActivity(activity);
            loadAd(true);
        }
    }

    /** Loads a banner into the container and shows its section; nothing loads while ads are off. */
    void loadBanner(Activity activity, FrameLayout container, ViewGroup section) {
        if (!adsOn()) {
            return;
        }
        getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot(activity),
                new TTAdNative.NativeExpressAdListener() {
                    // A failed banner leaves the section as it was.
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
                        // Cleared first, so a reload replaces the banner instead of stacking a
                        // second one.
                        container.removeAllViews();
                        container.addView(ad.getExpressAdView());
                        section.setVisibility(View.VISIBLE);
                    }
                });
    }

    private static boolean adsOn() {
        return !AdConfig.adClosed && !AdConfig.adDisabled;
    }

    private void showLoaded(TTFullScreenVideoAd ad, Activity activity) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Set on show, not on load, so the delay counts from when the user saw the ad.
                AdActivity.isFirstShow = false;
                AdActivity.lastShowTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClose() {
                runPendingHook();
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    private void runPendingHook() {
        // Cleared before running, so a hook that calls showAd() again keeps its own pending hook.
        Runnable hook = pendingHook;
        pendingHook = null;
        if (hook != null) {
            hook.run();
        }
    }

    private static AdSlot adSlot(Context context) {
        return new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(context), 0)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context))
                .build();
    }
}
