package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's full-screen ad (see TTAdSdk): covers the activity's content and closes
 * when tapped.
 */
public final class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub lays a view over the activity's content, while the real ad plays its video in an
     * activity of its own.
     */
    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = PlaceholderAd.create(activity, Color.rgb(0x21, 0x21, 0x21), 40);
        view.setClickable(true);
        view.setOnClickListener(v -> {
            content.removeView(v);
            if (listener != null) {
                listener.onAdClose();
            }
        });
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
