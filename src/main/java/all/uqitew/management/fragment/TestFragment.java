/*
 * Test screen with four buttons; each builds a picker request, launches it through one
 * activity-result launcher, and reports the outcome in a loading dialog. The launcher is
 * registered in onAttach, before the view exists. lazyLoad later finds the buttons through
 * findViewInRoot and attaches listeners that launch only when the launcher is set. The result
 * callback switches on result.b() with cases 1 to 4, the same numbers the four buttons pass to
 * r(), and builds a message from result.c().
 */
package all.uqitew.management.fragment;

import all.uqitew.management.AppIds;
import all.uqitew.management.base.BaseFragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.w;
import com.quexin.pickmedialib.x;

public final class TestFragment extends BaseFragment {

    /**
     * Set in onAttach; every button listener reads it when clicked and skips launching while it is
     * null.
     */
    private ActivityResultLauncher<x> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void lazyLoad() {
        ((QMUITopBarLayout) findViewInRoot(AppIds.topBar)).setTitle(R.string.app_name);
        Button btn_pick_media = (Button) findViewInRoot(AppIds.btn_pick_media);
        btn_pick_media.setOnClickListener(view -> {
            ActivityResultLauncher<x> launcher = TestFragment.this.pickerLauncher;
            if (launcher != null) {
                x request = new x();
                request.q();
                request.r(1);
                launcher.launch(request);
            }
        });
        Button btn_pick_image = (Button) findViewInRoot(AppIds.btn_pick_image);
        btn_pick_image.setOnClickListener(view -> {
            ActivityResultLauncher<x> launcher = TestFragment.this.pickerLauncher;
            if (launcher != null) {
                x request = new x();
                request.q();
                // The image, video and audio requests differ from the first button by also calling
                // p(9), and by calling q, s or j before r.
                request.p(9);
                request.r(2);
                launcher.launch(request);
            }
        });
        Button btn_pick_video = (Button) findViewInRoot(AppIds.btn_pick_video);
        btn_pick_video.setOnClickListener(view -> {
            ActivityResultLauncher<x> launcher = TestFragment.this.pickerLauncher;
            if (launcher != null) {
                x request = new x();
                request.s();
                request.p(9);
                request.r(3);
                launcher.launch(request);
            }
        });
        Button btn_pick_audio = (Button) findViewInRoot(AppIds.btn_pick_audio);
        btn_pick_audio.setOnClickListener(view -> {
            ActivityResultLauncher<x> launcher = TestFragment.this.pickerLauncher;
            if (launcher != null) {
                x request = new x();
                request.j();
                request.p(9);
                request.r(4);
                launcher.launch(request);
            }
        });
    }

    // Looks the id up in the fragment's root view; null while there is no view.
    private View findViewInRoot(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach places the call before the fragment is created, which the
        // AndroidX activity-result API requires.
        this.pickerLauncher = registerForActivityResult(new w(), result -> {
            String message = "";
            // When d() is false, no dialog appears. A b() value outside 1 to 4 also returns before
            // the dialog, so the empty message is never shown.
            if (result.d()) {
                switch (result.b()) {
                    case 1:
                        // Case 1 shows l() of the first element of c(), while cases 2 to 4 show
                        // only the element count; for example, three elements give a message
                        // containing 3.
                        message = result.c().get(0).l();
                        break;
                    case 2:
                        message = "选择了" + result.c().size() + "张图片";
                        break;
                    case 3:
                        message = "选择了" + result.c().size() + "个视频";
                        break;
                    case 4:
                        message = "选择了" + result.c().size() + "个音频";
                        break;
                    default:
                        return;
                }
                // The top bar view is passed as the first argument; findViewInRoot gives null if
                // the fragment has no view when the result arrives.
                TestFragment.this.showLoadingDialog(TestFragment.this.findViewInRoot(AppIds.topBar), message);
            }
        });
    }
}
