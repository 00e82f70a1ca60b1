/*
 * Reads the display metrics of the given context's resources to give the screen size in pixels
 * and, after dividing by density, the width in dp.
 */
package all.uqitew.management.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the ad slots.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Dividing by density turns pixels into dp: 1080 px at density 3.0 gives 360 dp.
        return px / metrics.density;
    }
}
