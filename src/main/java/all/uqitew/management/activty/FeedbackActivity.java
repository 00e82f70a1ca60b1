/*
 * Feedback form with two text boxes. Submitting with any non-blank text shows a success toast and
 * closes the screen, while blank input only shows a toast. The top bar's right button, drawn with
 * the back icon, also closes it.
 */
package all.uqitew.management.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import all.uqitew.management.ad.AdActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addRightImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // The banner is loaded into the bound container and into the bannerView2 view looked up
        // here.
        loadBanner(bannerView, (ViewGroup) this.findViewById(R.id.bannerView2));
    }

    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            String content1 = etContent1.getText().toString();
            String content = etContent.getText().toString();
            //判断输入框是否为空
            if (content1.trim().isEmpty() && content.trim().isEmpty()) {
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
