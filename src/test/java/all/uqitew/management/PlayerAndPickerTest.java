/*
 * Tests three screens under Robolectric. SimplePlayer must play the video it is given, leave full
 * screen on the first back press, finish on the second, and release its player when destroyed.
 * TestFragment's four picker buttons must each ask for their kind of media and show what came back
 * in a dialog. Tab4Fragment's top-bar right button must open the image picker. The fragments are
 * hosted in a plain FragmentActivity, and ads are closed in setUp.
 */
package all.uqitew.management;

import static all.uqitew.management.TestSupport.idle;
import static all.uqitew.management.TestSupport.root;
import static all.uqitew.management.TestSupport.texts;
import static all.uqitew.management.TestSupport.title;
import static all.uqitew.management.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.uqitew.management.activty.SimplePlayer;
import all.uqitew.management.fragment.Tab4Fragment;
import all.uqitew.management.fragment.TestFragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.iazhh.oeanz.gh.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerAndPickerTest {
    private static final String VIDEO = "http://127.0.0.1/video.mp4";

    @Before
    public void setUp() {
        TestSupport.adsClosed();
    }

    @Test
    public void thePlayerPlaysTheGivenVideoAndBackLeavesFullScreenFirst() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created, so the test can inspect the player the
        // screen makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // MediaInfo(60_000, 0) gives a 60 s clip with no preparation delay, so playback can start
        // within one idle().
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "几何题讲解").putExtra("rawId", VIDEO);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        idle();
        assertEquals("几何题讲解", title(root(player)));
        assertEquals(DataSource.toDataSource(VIDEO), players.get(0).getDataSource());
        // STARTED means playback began on its own after setup, without any tap.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        withText(root(player), "全屏").performClick();
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertTrue(video.b());
        // The first back press only leaves full screen, so the activity keeps running.
        player.onBackPressed();
        assertFalse(video.b());
        assertFalse(player.isFinishing());
        // The second back press finishes the activity.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        controller.destroy();
        // Destroying the activity must release the player, which puts it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    private static FragmentActivity host(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the views inflated in onCreate use AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        // commitNow attaches the fragment synchronously, so its buttons can be found straight
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    @Test
    public void eachPickerButtonAsksForItsKindAndShowsWhatWasPicked() {
        FragmentActivity host = host(new TestFragment());
        // Each row gives the button id, the MIME type it must request and the text the dialog must
        // show for two picked items.
        Object[][] cases = {{R.id.btn_pick_image, "image/*", "选择了2张图片"},
                {R.id.btn_pick_video, "video/*", "选择了2个视频"}, {R.id.btn_pick_audio, "audio/*", "选择了2个音频"}};
        for (Object[] c : cases) {
            host.findViewById((Integer) c[0]).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
            assertEquals(c[1], picker.intent.getType());
            // These three buttons allow picking several items at once.
            assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            Intent data = new Intent();
            data.setClipData(ClipData.newRawUri("", Uri.parse("file:///sdcard/a")));
            // The result carries two URIs in ClipData, the form a multi-pick returns, which gives
            // the count of 2 in the dialog text.
            data.getClipData().addItem(new ClipData.Item(Uri.parse("file:///sdcard/b")));
            shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, data);
            idle();
            assertTrue(texts(root(ShadowDialog.getLatestDialog())).contains(c[2]));
        }

        host.findViewById(R.id.btn_pick_media).performClick();
        ShadowActivity.IntentForResult one = shadowOf(host).getNextStartedActivityForResult();
        // btn_pick_media asks for a single item, so its result comes back through setData and the
        // dialog shows the path.
        assertFalse(one.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(host).receiveResult(one.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/cover.jpg")));
        idle();
        assertTrue(texts(root(ShadowDialog.getLatestDialog())).contains("/sdcard/DCIM/cover.jpg"));
    }

    @Test
    public void theQuotesTabsChooseButtonOpensThePicker() {
        FragmentActivity host = host(new Tab4Fragment());
        // topbar_right_btn is the right button of Tab4Fragment's top bar.
        host.findViewById(R.id.topbar_right_btn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("image/*", picker.intent.getType());
    }
}
