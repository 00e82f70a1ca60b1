/*
 * Tests the start-up path against a MockWebServer: the agreement in StartActivity, the config
 * fetch in LauncherActivity, and the tabs of MainActivity. Ad settings live in static fields of
 * AdConfig and AdActivity and would carry over between tests, so setUp resets them first.
 * Depending on the answer, LauncherActivity either shows the splash or finishes and starts
 * MainActivity. It shows the splash when the config gives a code id for this build's store. It
 * finishes when ads end up closed or the server keeps failing. Tests that expect MainActivity next
 * take it with startNext, which throws if some other activity was started.
 */
package all.uqitew.management;

import static all.uqitew.management.TestSupport.idle;
import static all.uqitew.management.TestSupport.root;
import static all.uqitew.management.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.uqitew.management.activty.LauncherActivity;
import all.uqitew.management.activty.StartActivity;
import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.ad.AdConfig;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import k.f.i.p;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * The channel config a first launch receives: vacation 1, closeAd 0, and an obj holding an
     * appName plus code ids keyed by store. One test swaps closeAd to 1 by a plain string replace.
     */
    private static final String CHANNEL_CONFIG = "{\"code\":200,\"vacation\":1,\"closeAd\":0,\"obj\":"
            + "{\"appName\":\"mima\",\"vivo\":\"888000002\",\"huawei\":\"888000001\"}}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        server.start();
        System.setProperty(p.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(p.BASE_URL_PROPERTY);
        server.shutdown();
    }

    @Test
    public void firstRunShowsAgreementAndAgreeingIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Agreeing finishes StartActivity and starts LauncherActivity, which is taken and finished
        // at once.
        withText(root(ShadowDialog.getLatestDialog()), "同意").performClick();
        assertTrue(first.isFinishing());
        TestSupport.startNext(LauncherActivity.class).finish();

        // ShadowDialog.reset forgets the earlier dialog. A null from getLatestDialog below
        // therefore proves the second start showed no agreement.
        ShadowDialog.reset();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(second.isFinishing());
        // With the agreement remembered, StartActivity finishes without a dialog and hands
        // straight over to LauncherActivity.
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Disagreeing finishes the screen, and the application's queue of started activities stays
        // empty.
        withText(root(ShadowDialog.getLatestDialog()), "不同意").performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void channelConfigThenAdConfigInTheSameProcess() throws Exception {
        // First launch: the request uses the package name as its key, and the appName from the
        // answer becomes the stored config key.
        server.enqueue(new MockResponse().setBody(CHANNEL_CONFIG));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View splash = launcher.findViewById(R.id.splash_container);
        TestSupport.idleUntil(() -> splash.getVisibility() == View.VISIBLE);
        assertEquals("/api/queryConfigByKey?key=com.iazhh.oeanz.gh", server.takeRequest().getPath());
        assertEquals("mima", AdConfig.getConfigKey());
        // The splash code id is the value stored under this build's store key. The id under the
        // other store key is not used.
        assertEquals("888000002", AdConfig.getSplashCodeId());
        withText(splash, "广告").performClick();
        TestSupport.startNext(MainActivity.class);

        // Second launch in the same process: the stored key "mima" is now the request key, and the
        // obj carries status, adMode and adDelay.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"vacation\":2,\"closeAd\":0,\"obj\":"
                + "{\"status\":\"0\",\"vivo\":\"1.1\",\"adMode\":\"4\",\"adDelay\":\"2\"}}"));
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.idleUntil(again::isFinishing);
        assertEquals("/api/queryConfigByKey?key=mima", server.takeRequest().getPath());
        assertTrue(AdConfig.adClosed);
        assertEquals(4, AdConfig.adMode);
        // The adDelay text "2" is taken as minutes: 2 * 60 * 1000 = 120000 milliseconds.
        assertEquals(2 * 60 * 1000, AdActivity.adDelayMillis);
        TestSupport.startNext(MainActivity.class);
    }

    @Test
    public void closeAdFromTheServerClosesAds() {
        // The same answer with closeAd set to 1 closes ads, so the launcher skips the splash and
        // finishes.
        server.enqueue(new MockResponse().setBody(CHANNEL_CONFIG.replace("\"closeAd\":0", "\"closeAd\":1")));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.idleUntil(launcher::isFinishing);
        assertTrue(AdConfig.adClosed);
        TestSupport.startNext(MainActivity.class);
    }

    @Test
    public void aFailingServerIsTriedThreeTimesThenStartUpGoesOn() {
        // Three 500 answers are queued. A request count of 3 shows the launcher tried three times
        // before giving up, and it still goes on to MainActivity.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.idleUntil(launcher::isFinishing);
        assertEquals(3, server.getRequestCount());
        TestSupport.startNext(MainActivity.class);
    }

    @Test
    public void anEmptySplashCodeIdClosesAdsAndGoesStraightOn() {
        // The obj has no id for this build's store, so the splash code id is empty. Ads then
        // close, and the splash container is GONE when the launcher finishes.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"vacation\":1,\"closeAd\":0,\"obj\":"
                + "{\"appName\":\"mima\",\"huawei\":\"888000001\"}}"));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.idleUntil(launcher::isFinishing);
        assertTrue(AdConfig.adClosed);
        assertEquals(View.GONE, launcher.findViewById(R.id.splash_container).getVisibility());
        TestSupport.startNext(MainActivity.class);
    }

    @Test
    public void mainActivityShowsFourTabsAndSwitchesPages() {
        AdConfig.adClosed = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTab(3).getText().toString());
        // Selecting tab 3 moves the pager to item 3. withText throws if no visible view in the
        // pager shows "feedback", so that call serves as the last assertion.
        tabs.selectTab(3);
        idle();
        assertEquals(3, pager.getCurrentItem());
        withText((ViewGroup) pager, "意见反馈");
    }
}
