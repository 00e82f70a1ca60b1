/*
 * Runs the startup screen. It fetches a remote config that sets static ad flags in AdConfig and
 * AdActivity, then starts analytics and the ad SDK, may show a splash ad, and moves on to
 * MainActivity. The config key and the splash code ID decide which of the two fetches runs. Both
 * fetches retry on errors using a shared retryCount and then call scheduleSplashStart, which runs
 * initAdSdk 500 ms later. AdConfig.adClosed is the main switch: once it is true, the SDK and
 * analytics are skipped and startup goes straight to the main screen.
 */
package all.uqitew.management.activty;

import all.uqitew.management.MainActivity;
import all.uqitew.management.ad.AdConfig;
import all.uqitew.management.ad.AdManager;
import all.uqitew.management.ad.ScreenUtils;
import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.base.BaseActivity;
import all.uqitew.management.entity.AdConfigModel;
import all.uqitew.management.entity.ApiConfig;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.iazhh.oeanz.gh.R;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import k.f.i.p;
import k.f.i.r;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Host view for the splash ad. It is made visible only after an ad renders, and it is emptied
     * in navigateToMain.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Starts at 1. The first two errors each trigger a retry and the third proceeds without
     * config, so at most three requests are made.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 right after finish turns off the exit animation, so the switch to the main
        // screen has no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before any content view is set, so these calls run
        // ahead of super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // 如果不是应用启动页
        // A launch that only brings an existing task to the front closes right away, so the splash
        // and config fetch do not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // These AdActivity fields are static, so they are reset on each fresh start to keep
        // earlier values from affecting this run.
        AdActivity.lastShowTime = 0L;
        AdActivity.lastLoadTime = 0L;
        AdActivity.isFirstShow = true;

        // The ad config path runs only when the config key is not "1" and a splash code ID exists;
        // otherwise the fixed-key channel config is fetched.
        if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchAdConfig();
        } else {
            fetchChannelConfig();
        }
    }

    private void fetchAdConfig() {
        p request = p.n(ApiConfig.queryConfigByKey);
        // The query key is the same configured key tested in initView.
        request.d("key", AdConfig.getConfigKey());
        ((r) request).b(AdConfigModel.class).to(h_2.c(LauncherActivity.this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adModel) {
                        // A code other than 200, or a missing obj map, leaves only the closeAd
                        // flag to decide whether ads are closed.
                        if (adModel.getCode() == 200) {
                            Map<String, String> data = adModel.getObj();
                            if (data != null) {
                                // Ads are closed when status is "0" and the entry named by this
                                // build's channel string equals "1.1", ignoring case.
                                if ("0".equals(data.get("status")) && "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                                    AdConfig.adClosed = true;
                                }
                                if (adModel.getCloseAd() == 1) {
                                    // A closeAd of 1 closes ads whatever the status check found.
                                    // Nothing in this branch sets adClosed back to false.
                                    AdConfig.adClosed = true;
                                }
                                // The vacation value is the default mode. An "adMode" string of
                                // "1" to "5" overrides it, and any other value, such as "7" or
                                // null, keeps the default.
                                AdConfig.adMode = adModel.getVacation();
                                String mode = data.get("adMode");
                                if ("1".equals(mode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(mode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(mode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(mode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(mode)) {
                                    AdConfig.adMode = 5;
                                }
                                String delay = data.get("adDelay");
                                if (!TextUtils.isEmpty(delay)) {
                                    try {
                                        // The value is read as minutes, so "5" gives 5 * 60 * 1000
                                        // = 300000 ms. Text that cannot be parsed leaves the
                                        // previous delay unchanged.
                                        AdActivity.adDelayMillis = Integer.parseInt(delay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // When "zol" is present or the mode is 3, the splash shows only to
                                // non-VIP users; in every other case it shows.
                                if (!TextUtils.isEmpty(data.get("zol")) || AdConfig.adMode == 3) {
                                    AdConfig.showSplash = !AdConfig.isVip();
                                }else {
                                    AdConfig.showSplash = true;
                                }
                            } else {
                                // Here adClosed is assigned rather than only set to true, so a
                                // closeAd other than 1 opens ads again.
                                AdConfig.adClosed = adModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = adModel.getCloseAd() == 1;
                        }
                        // Runs after every response that arrives, whatever it contains, so startup
                        // continues even when the config is incomplete.
                        scheduleSplashStart();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failure, startup goes on with whatever AdConfig already
                        // holds.
                        if (retryCount > 2) {
                            scheduleSplashStart();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }
                });
    }

    private void initUmeng() {
        // The build's channel string is passed as the analytics channel, and page views are
        // collected automatically.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // Analytics starts only when ads are not closed.
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");

            // When the SDK is already initialised, the init callback is skipped and the splash
            // decision is made right away.
            if (!TTAdSdk.isInitSuccess()) {
                AdManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK start closes ads for the rest of the run. Navigation is
                        // posted to the UI thread rather than run from the callback directly.
                        AdConfig.adClosed = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                navigateToMain();
                            }
                        });
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        // 初始化成功
                        if (AdConfig.showSplash) {
                            loadSplashAd();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    navigateToMain();
                                }
                            });
                        }
                    }
                });
            } else {
                Log.i("广告TAG", "初始化成功1");
                if (AdConfig.showSplash) {
                    loadSplashAd();
                } else {
                    navigateToMain();
                }
            }
        } else {
            navigateToMain();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {

        // Express size is given in dp and image size in raw pixels, and both cover the full
        // screen.
        int  mScreenWidth = ScreenUtils.getScreenWidth(this);
        int  mScreenHeight = ScreenUtils.getScreenHeight(this);
        float  mExpressWidth = ScreenUtils.getScreenWidthDp(this);
        float  mExpressHeight = ScreenUtils.pxToDp(this,mScreenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(mExpressWidth, mExpressHeight)
                .setImageAcceptedSize(mScreenWidth, mScreenHeight)
                .build();
        TTAdNative mTTAdNative = AdManager.getAdManager().createAdNative(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // With no ad to show, startup goes straight on to the main screen.
                if (csjSplashAd == null) {
                    navigateToMain();
                    return;
                }
                // The container becomes visible only once a rendered ad is ready to go into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                // 展示开屏广告
                csjSplashAd.showSplashView(mSplashContainer);
                // 设置SDK的开屏广告监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Closing the ad moves on to the main screen no matter which closeType is
                        // reported.
                        navigateToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // Render and load failures both skip the ad and continue to the main screen.
                navigateToMain();
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                navigateToMain();
            }
        }, 3500);

    }


    /**
     * Starts MainActivity, clears any splash views, then calls finish, whose override also turns
     * off the exit animation.
     */
    private void navigateToMain() {
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Handles the response like fetchAdConfig, but queries with a fixed key and also stores the
     * app name and the per-vendor settings read from the map. It has no status-and-channel check,
     * so only closeAd can close ads when the map is present.
     */
    private void fetchChannelConfig() {
        p request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", "com.iazhh.oeanz.gh");
        ((r) request).b(AdConfigModel.class).to(h_2.c(LauncherActivity.this))
                .a(new DisposableObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel adModel) {
                        if (adModel.getCode() == 200) {
                            Map<String, String> data = adModel.getObj();
                            if (data != null) {
                                AdConfig.setAppName(data.get("appName"));
                                AdConfig.setHuaweiConfig(data.get("huawei"));
                                AdConfig.setVivoConfig(data.get("vivo"));
                                AdConfig.setXiaomiConfig(data.get("xiaomi"));
                                AdConfig.setOppoConfig(data.get("oppo"));
                                AdConfig.setThreeConfig(data.get("three"));
                                if (adModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                AdConfig.adMode = adModel.getVacation();
                                String mode = data.get("adMode");
                                if ("1".equals(mode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(mode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(mode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(mode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(mode)) {
                                    AdConfig.adMode = 5;
                                }
                                String delay = data.get("adDelay");
                                if (!TextUtils.isEmpty(delay)) {
                                    try {
                                        AdActivity.adDelayMillis = Integer.parseInt(delay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (!TextUtils.isEmpty(data.get("zol")) || AdConfig.adMode == 3) {
                                    AdConfig.showSplash = !AdConfig.isVip();
                                } else {
                                    AdConfig.showSplash = true;
                                }
                            } else {
                                AdConfig.adClosed = adModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = adModel.getCloseAd() == 1;
                        }
                        // Reached after every response that arrives, so startup never waits on a
                        // particular config value.
                        scheduleSplashStart();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with fetchAdConfig, so the three-request limit counts
                        // failures from either fetch.
                        if (retryCount > 2) {
                            scheduleSplashStart();
                        } else {
                            retryCount++;
                            fetchChannelConfig();
                        }
                    }
                });
    }

    private void scheduleSplashStart() {
        // Without a splash code ID no splash can load, so ads are closed before initAdSdk makes
        // its decision.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // A Handler created without a looper argument uses the current thread's looper, so
        // initAdSdk runs there 500 ms later.
        new Handler().postDelayed(() -> initAdSdk(), 500L);
    }
}
