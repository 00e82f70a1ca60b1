/*
 * Walks through start-up as a user would and prints what each screen shows instead of asserting. A
 * local ConfigServer supplies the configuration, and its base URL goes into the same system
 * property the tests use. The finally block stops the server and clears the property even when a
 * step throws. The path runs from StartActivity's agreement dialog, to LauncherActivity fetching
 * the config and showing the splash, to MainActivity with its tab titles. Each next screen is
 * taken from the activity the previous one started.
 */
package all.uqitew.management;

import static all.uqitew.management.TestSupport.root;
import static all.uqitew.management.TestSupport.texts;
import static all.uqitew.management.TestSupport.withText;

import all.uqitew.management.activty.LauncherActivity;
import all.uqitew.management.ad.AdConfig;
import all.uqitew.management.activty.StartActivity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import configserver.ConfigServer;

import java.util.ArrayList;
import java.util.List;

import k.f.i.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): boots the app from StartActivity against the config server stand-in
 * on this machine and prints each screen. Not one of the tests: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(ConfigServer.DATA);
        System.setProperty(p.BASE_URL_PROPERTY, server.baseUrl());
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            Dialog agreement = ShadowDialog.getLatestDialog();
            print("1. first start", start, texts(root(agreement)));
            // Tapping the "agree" button makes StartActivity start LauncherActivity, which
            // startNext then picks up.
            withText(root(agreement), "同意").performClick();

            LauncherActivity launcher = TestSupport.startNext(LauncherActivity.class);
            print("2. fetching the config from " + server.baseUrl(), launcher, texts(root(launcher)));
            // The splash container only becomes visible once the config has arrived with a splash
            // code id, so this step waits for the fetch to finish.
            TestSupport.idleUntil(() -> launcher.findViewById(com.iazhh.oeanz.gh.R.id.splash_container)
                    .getVisibility() == View.VISIBLE);
            print("3. config key " + AdConfig.getConfigKey() + ", splash code id " + AdConfig.getSplashCodeId()
                    + ", ads closed " + AdConfig.adClosed + "; splash", launcher, texts(root(launcher)));
            // Tapping the view that shows the ad text on the splash moves on to MainActivity.
            withText(root(launcher), "广告").performClick();

            MainActivity main = TestSupport.startNext(MainActivity.class);
            QMUITabSegment tabs = main.findViewById(com.iazhh.oeanz.gh.R.id.tabs);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(tabs.getTab(i).getText().toString());
            }
            print("4. main screen, tabs " + titles, main, texts(root(main)));
        } finally {
            server.stop();
            System.clearProperty(p.BASE_URL_PROPERTY);
        }
    }

    /**
     * Prints the step label, the front activity's simple class name and the collected texts on one
     * line.
     */
    private static void print(String step, Activity front, Object texts) {
        System.out.println(step + ": " + front.getClass().getSimpleName() + " " + texts);
    }
}
