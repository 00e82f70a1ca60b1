/*
 * Drives MainActivity's home grid under Robolectric and checks the ad rule from what appears on
 * screen. With ads closed or disabled, a tile opens its category at once and no banner loads.
 * Otherwise a full-screen ad lies over the content, and the category opens only after the ad is
 * clicked shut. A second tap inside adDelayMillis gets no ad, and a load that fails still lets the
 * action run. setUp turns ads on before every test, and each test then sets the static ad state it
 * needs before start().
 */
package all.uqitew.management;

import static all.uqitew.management.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import all.uqitew.management.activty.PassActivity;
import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.ad.AdConfig;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iazhh.oeanz.gh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad rule, through the home grid: a tile opens its category after the full-screen ad. */
@RunWith(RobolectricTestRunner.class)
public class AdRuleTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.adsOn();
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void tapFirstTile() {
        RecyclerView list = main.findViewById(R.id.list);
        // The first tile is expected to open the 常用密码 category in PassActivity.
        list.getChildAt(0).performClick();
        idle();
    }

    private ViewGroup content() {
        return main.findViewById(android.R.id.content);
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so a later call gives the next
        // intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertCategoryOpened() {
        Intent next = nextStarted();
        assertEquals(PassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("常用密码", next.getStringExtra("title"));
    }

    @Test
    public void closedOrDisabledAdsRunTheActionAtOnceAndLoadNoBanner() {
        // This runs twice, with adClosed alone on the first pass and adDisabled alone on the
        // second, so each flag on its own must block ads.
        for (int i = 0; i < 2; i++) {
            AdConfig.adClosed = i == 0;
            AdConfig.adDisabled = i == 1;
            start();
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
            tapFirstTile();
            // A content view with a single child means no ad view was laid over the screen.
            assertEquals(1, content().getChildCount());
            assertCategoryOpened();
        }
    }

    @Test
    public void theFirstAdShowsAndTheActionRunsWhenItClosesThenNoAdWithinTheDelay() {
        // A delay far longer than the test, so the second tap falls inside the window.
        AdActivity.adDelayMillis = Long.MAX_VALUE / 2;
        start();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        tapFirstTile();
        // The second child is the ad, a TextView reading 广告, laid over the screen.
        assertEquals(2, content().getChildCount());
        TextView ad = (TextView) content().getChildAt(1);
        assertEquals("广告", ad.getText().toString());
        // The action waits for the ad to close, so nothing has been started yet.
        assertNull(nextStarted());
        ad.performClick();
        idle();
        assertEquals(1, content().getChildCount());
        assertCategoryOpened();

        // isFirstShow is now false and the last show was moments ago, so the hook runs at once and
        // no ad appears.
        tapFirstTile();
        assertEquals(1, content().getChildCount());
        assertCategoryOpened();
    }

    @Test
    public void anAdAfterTheDelayHasPassed() {
        AdActivity.isFirstShow = false;
        AdActivity.adDelayMillis = 1000;
        // The last show was 2000 ms ago against a 1000 ms delay, and 2000 < 1000 is false, so the
        // window is over and an ad shows.
        AdActivity.lastShowTime = System.currentTimeMillis() - 2000;
        start();
        tapFirstTile();
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void theGamesBannerOpensGamesWithoutAnAd() {
        start();
        // iv1 is the games banner. Its click opens 游戏 without going through showAd.
        main.findViewById(R.id.iv1).performClick();
        idle();
        assertEquals(1, content().getChildCount());
        assertEquals("游戏", nextStarted().getStringExtra("title"));
    }

    @Test
    public void anAdThatFailsToLoadLetsTheActionRun() {
        // Sets an empty splash code id for the vivo channel, so the ad load fails and the pending
        // action runs anyway.
        AdConfig.setVivoConfig("");
        start();
        tapFirstTile();
        assertEquals(1, content().getChildCount());
        assertCategoryOpened();
    }
}
