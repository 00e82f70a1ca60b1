/*
 * About screen with a fixed title and a fixed version label. The image button on the right of the
 * top bar closes the activity.
 */
package all.uqitew.management.activty;

import all.uqitew.management.base.BaseActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }


    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(this::onBackClick);
        // The version text is a literal and is not read from the package info.
        version.setText("V1.1");
    }

    private void onBackClick(View v) {
        finish();
    }
}
