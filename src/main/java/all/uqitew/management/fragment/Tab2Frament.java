/*
 * Password generator tab. Three type buttons set passwordType to 0, 1 or 2, and plus and minus
 * buttons change passwordLength. A create button writes a generated string to tv_result, and a
 * copy button sends it to the clipboard. Every click first goes through click(), which only saves
 * the view and calls showAd(). The action itself runs in handleViewAction, posted from afterAd,
 * which reads the saved view's id.
 */
package all.uqitew.management.fragment;

import all.uqitew.management.App;
import all.uqitew.management.ad.AdFragment;
import all.uqitew.management.util.RandomUtil;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Starts at 8 and cannot go below 2 through the minus button; the plus button applies no upper
     * limit.
     */
    int passwordLength = 8;
    int passwordType = 0;
    /**
     * The last clicked view; it carries the click from click() to handleViewAction.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("密码生成器");
        showBannerAd(fl);
        // The first type button starts selected to match the initial passwordType of 0.
        qib1.setSelected(true);
        qib2.setSelected(false);
        qib3.setSelected(false);

    }

    @Override
    protected void afterAd() {
        qib1.post(() -> {
            handleViewAction();
        });
    }


    private void handleViewAction() {
        switch (clickedView.getId()) {
            case R.id.qib1:
                passwordType = 0;
                // Clearing all three buttons before selecting one keeps exactly one type button
                // marked.
                resetTypeSelection();
                qib1.setSelected(true);
                break;
            case R.id.qib2:
                passwordType = 1;
                resetTypeSelection();
                qib2.setSelected(true);
                break;
            case R.id.qib3:
                passwordType = 2;
                resetTypeSelection();
                qib3.setSelected(true);
                break;
            case R.id.qib_create:
                tv_result.setText(RandomUtil.randomString(passwordType, passwordLength));
                Toast.makeText(activity, "密码已生成", Toast.LENGTH_SHORT).show();
                break;
            case R.id.qib_plus:
                passwordLength++;
                tv_count.setText(passwordLength + "");
                break;
            case R.id.qib_minus:
                // For example, at 3 a press gives 2, while at 2 the toast shows and the value
                // stays 2. The count text is rewritten in both cases.
                if (passwordLength == 2) {
                    Toast.makeText(activity, "密码长度最小为2", Toast.LENGTH_SHORT).show();
                } else {
                    passwordLength--;
                }
                tv_count.setText(passwordLength + "");
                break;
            case R.id.qib_copy:
                // With no generated text, the toast shows and return ends the method before
                // anything is copied.
                if (TextUtils.isEmpty(tv_result.getText().toString())) {
                    Toast.makeText(activity, "没有可以复制的密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                App.copyToClipboard(tv_result.getText().toString());
                break;
        }
    }

    private void resetTypeSelection() {
        qib1.setSelected(false);
        qib2.setSelected(false);
        qib3.setSelected(false);
    }

    @OnClick
    public void click(View view) {
        clickedView = view;
        showAd();
    }


}
