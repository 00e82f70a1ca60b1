package all.uqitew.management.ad;

import all.uqitew.management.App;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and keeps the personal recommendation switch (on until the user turns it off).
 */
public final class AdManager2 {
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONAL_RECOMMEND = "personal_recommend";

    private AdManager2() {
    }

    public static void init(TTAdSdk.InitCallback callback) {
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
        TTAdSdk.setPersonalRecommend(on);
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
