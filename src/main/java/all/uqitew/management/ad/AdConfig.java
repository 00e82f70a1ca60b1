package all.uqitew.management.ad;

import all.uqitew.management.App;

import android.text.TextUtils;

import com.iazhh.oeanz.gh.R;

/**
 * Ad switches for this process. LauncherActivity fills them from the config server: the channel
 * config (keyed by the package name) names the app and gives each store its splash code id; once
 * the app name is known, later starts ask for the ad config under that name.
 */
public final class AdConfig {
    /** The Umeng app key. */
    public static final String umengAppKey = "umeng-app-key";

    /** Build switch: true leaves every ad out. */
    public static boolean adDisabled = false;
    /** 2: MainActivity preloads the full-screen ad. */
    public static int adType = 2;
    /** Set from the config: ads are off for this run. */
    public static boolean adClosed = false;
    public static int adMode = 0;
    public static boolean showSplash = true;

    private static String appName;
    private static String huaweiConfig;
    private static String vivoConfig;
    private static String xiaomiConfig;
    private static String oppoConfig;
    private static String threeConfig;

    private AdConfig() {
    }

    /** The app sells nothing, so nobody is a VIP. */
    public static boolean isVip() {
        return false;
    }

    /** The key of the ad config: the app name from the channel config, "1" until it is known. */
    public static String getConfigKey() {
        // Null and empty both count as unknown, so an empty app name from the server falls back to
        // "1".
        return TextUtils.isEmpty(appName) ? "1" : appName;
    }

    /** The splash code id of this build's store, empty until the channel config is known. */
    public static String getSplashCodeId() {
        String codeId;
        // The channel comes from a string resource, so each build picks one store; an unknown
        // channel or an unset config gives an empty id, never null.
        switch (App.getInstance().getString(R.string.channel)) {
            case "huawei":
                codeId = huaweiConfig;
                break;
            case "vivo":
                codeId = vivoConfig;
                break;
            case "xiaomi":
                codeId = xiaomiConfig;
                break;
            case "oppo":
                codeId = oppoConfig;
                break;
            case "three":
                codeId = threeConfig;
                break;
            default:
                codeId = null;
                break;
        }
        return codeId == null ? "" : codeId;
    }

    /**
     * The setters only store values; the code id is read each time a request is built, so only
     * later loads see a change.
     */
    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuaweiConfig(String huaweiConfig) {
        AdConfig.huaweiConfig = huaweiConfig;
    }

    public static void setVivoConfig(String vivoConfig) {
        AdConfig.vivoConfig = vivoConfig;
    }

    public static void setXiaomiConfig(String xiaomiConfig) {
        AdConfig.xiaomiConfig = xiaomiConfig;
    }

    public static void setOppoConfig(String oppoConfig) {
        AdConfig.oppoConfig = oppoConfig;
    }

    public static void setThreeConfig(String threeConfig) {
        AdConfig.threeConfig = threeConfig;
    }
}
