package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's banner (see TTAdSdk): a 50dp strip.
 */
public final class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context) {
        view = PlaceholderAd.create(context, Color.rgb(0x55, 0x5B, 0x66), 16);
        // This stub uses a fixed 50dp height; the real banner gets its size from the slot.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public View getExpressAdView() {
        return view;
    }
}
