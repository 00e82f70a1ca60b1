/*
 * Plays a single video. initView reads the title and rawId extras, sets up the top bar, gives the
 * player a TxVideoPlayerController and starts playback. onDestroy and the q override call into the
 * player library before falling back to the base class.
 */
package all.uqitew.management.activty;

import all.uqitew.management.ad.AdActivity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The rawId extra is used as the video source string handed to the player.
        String url = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        // The close action sits on the right side of the top bar, not in the usual left back
        // position.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onCloseClick);
        videoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        videoPlayer.l(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void q() {
        // Only when the player exists and b() returns true is c() called; otherwise the base q()
        // runs.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
        } else {
            super.q();
        }
    }
}
