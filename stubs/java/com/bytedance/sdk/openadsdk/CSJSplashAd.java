package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's splash ad (see TTAdSdk): fills the container and closes when tapped.
 */
public final class CSJSplashAd {
    static final int CLOSE_BY_CLICK = 1;

    private SplashAdListener listener;

    CSJSplashAd() {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        View view = PlaceholderAd.create(container.getContext(), Color.rgb(0x1F, 0x4F, 0xA8), 32);
        // A tap is the only way to close this ad, unlike the real splash, which also closes by its
        // skip button or countdown.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
                listener.onSplashAdClose(this, CLOSE_BY_CLICK);
            }
        });
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
    }
}
