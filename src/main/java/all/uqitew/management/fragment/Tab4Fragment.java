/*
 * Quotes tab whose top bar gets a right-hand text button that launches a picker request through an
 * activity-result launcher. The launcher is registered in initView after the button's listener is
 * built, which works because the listener reads the resultLauncher field only when it is clicked.
 * The registered callback calls d() on the result and discards the value, and afterAd does
 * nothing.
 */
package all.uqitew.management.fragment;

import all.uqitew.management.ad.AdFragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.w;
import com.quexin.pickmedialib.x;
import com.quexin.pickmedialib.y;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ActivityResultLauncher<x> resultLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityResultLauncher<x> launcher = Tab4Fragment.this.resultLauncher;
                x request = new x();
                request.q();
                request.r(1);
                // The request gets the same q() and r(1) calls as the first button in TestFragment
                // before it is launched.
                launcher.launch(request);
            }
        });
        this.resultLauncher = registerForActivityResult(new w(), new ActivityResultCallback<y>() {
            @Override
            public void onActivityResult(y result) {
                result.d();
            }
        });
    }

    @Override
    protected void afterAd() {
    }
}
