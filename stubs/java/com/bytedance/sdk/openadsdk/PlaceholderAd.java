package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The ad SDK stand-in's placeholder: a solid block with the word 广告 (see TTAdSdk).
 */
final class PlaceholderAd {
    private PlaceholderAd() {
    }

    static TextView create(Context context, int color, float textSizeSp) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(textSizeSp);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}
