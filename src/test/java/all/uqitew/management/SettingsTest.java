/*
 * Tests the settings tab of MainActivity under Robolectric, with a MockWebServer answering the
 * policy lookups. Before each test, setUp closes ads, starts the server and puts its base URL into
 * the base-URL system property. Only then does it build MainActivity on the settings page, so the
 * activity is created after the property is already set. Each test taps a row, takes the activity
 * that tap started through TestSupport.startNext, and checks what it shows. The tests cover the
 * policy pages, the feedback form, the personal-ad switch and the about screen.
 */
package all.uqitew.management;

import static all.uqitew.management.TestSupport.idle;
import static all.uqitew.management.TestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.uqitew.management.activty.AboutActivity;
import all.uqitew.management.activty.FeedbackActivity;
import all.uqitew.management.activty.PrivacyActivity;
import all.uqitew.management.ad.AdManager;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.iazhh.oeanz.gh.R;

import k.f.i.p;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own server and
     * its own queue of responses.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // With ads closed, taps run their action straight away instead of first going through an
        // ad.
        TestSupport.adsClosed();
        server.start();
        System.setProperty(p.BASE_URL_PROPERTY, server.url("/").toString());
        main = settingsTab();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(p.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * Builds a fresh MainActivity and moves the pager to index 3, the last of its four tabs,
     * without animation. The idle call runs the queued layout work so the tab's views can be
     * found. The ad-switch test calls this a second time to stand for the next start.
     */
    private static MainActivity settingsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        idle();
        return main;
    }

    /**
     * Drains the main looper after the click, so that any activity start or toast the click causes
     * is recorded before the test asserts on it.
     */
    private void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Expects the row to start PrivacyActivity and checks its top-bar title. It then waits, within
     * TestSupport's ten-second limit, until the WebView has loaded some URL. The address can come
     * from background work, so it may not be there right after the tap.
     */
    private ShadowWebView openPage(int row, String expectedTitle) {
        tap(row);
        PrivacyActivity page = TestSupport.startNext(PrivacyActivity.class);
        assertEquals(expectedTitle, title(page.getWindow().getDecorView()));
        ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.webView));
        TestSupport.idleUntil(() -> webView.getLastLoadedUrl() != null);
        return webView;
    }

    @Test
    public void thePolicyPagesComeFromTheServerOrElseFromTheApp() throws Exception {
        // A 200 answer carries a relative pageUrl. The expected address shows that the app puts it
        // after its own fixed prefix, not after the mock server's base URL.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"obj\":{\"pageUrl\":\"privacy/9.html\"}}"));
        assertEquals("https://203.0.113.10/m/privacy/9.html", openPage(R.id.layoutPrivacy, "隐私政策").getLastLoadedUrl());
        // takeRequest returns the first request the server received, here the policy lookup. Its
        // query carries the package name as umengid and channel 9.
        assertEquals("/api/getPolicyInfo?umengid=com.iazhh.oeanz.gh&channelId=9", server.takeRequest().getPath());

        // A code other than 200 gives no page URL, so the agreement falls back to the HTML file
        // bundled in the app's assets.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"not found\"}"));
        ShadowWebView agreement = openPage(R.id.policy, "用户协议");
        assertEquals("file:///android_asset/user_agreement.html", agreement.getLastLoadedUrl());
        // Robolectric never finishes loading pages itself, so onPageFinished is called by hand.
        // The client then runs textModify with the app's name in the page.
        agreement.getWebViewClient().onPageFinished(null, agreement.getLastLoadedUrl());
        assertEquals("textModify('密码管理')", agreement.getLastEvaluatedJavascript());
    }

    @Test
    public void aFailingServerGivesTheLocalPolicyAndDropsTheLoadingDialog() {
        // An HTTP 500 still opens both pages from the bundled assets, and the loading dialog no
        // longer shows afterwards.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("file:///android_asset/privacy_policy.html",
                openPage(R.id.layoutPrivacy, "隐私政策").getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("file:///android_asset/user_agreement.html", openPage(R.id.policy, "用户协议").getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackNeedsSomeTextThenIsSubmitted() {
        // Submitting with an empty box shows the "no input" toast and keeps the screen open. Once
        // text is entered, submitting shows the success toast and finishes the screen.
        tap(R.id.feedback);
        FeedbackActivity feedback = TestSupport.startNext(FeedbackActivity.class);
        feedback.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望增加导出功能");
        feedback.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void thePersonalAdSwitchFlipsAndIsKeptForTheNextStart() {
        // The switch starts in the on state (open icon). One tap shows the "personalised
        // recommendations off" toast, swaps to the close icon and clears AdManager's flag.
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        tap(R.id.qib_user_notice);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertFalse(AdManager.isPersonalRecommendOn());

        // A second MainActivity built from scratch still shows the close icon, so the choice is
        // stored beyond the first activity.
        ImageView later = settingsTab().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(later.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theAboutScreenShowsTheVersionAndItsButtonClosesIt() {
        // Built directly rather than through a settings tap. The version text comes from the app,
        // and the top bar's right button finishes the screen.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
