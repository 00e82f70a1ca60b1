/*
 * Settings tab: shows a banner ad, a titled top bar, and rows that open privacy text, policy text
 * and feedback. One image works as a toggle for the personal-recommendation flag held by
 * AdManager. initView draws the toggle from the stored flag, and each click flips the flag and
 * swaps the icon together. The toggle is shown only when the channel string resource equals the
 * literal compared in initView; otherwise it is removed from the layout.
 */
package all.uqitew.management.fragment;

import all.uqitew.management.activty.FeedbackActivity;
import all.uqitew.management.activty.PrivacyActivity;
import all.uqitew.management.ad.AdFragment;
import all.uqitew.management.ad.AdManager;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        topBar.setTitle("我的");
        // The icon reflects the stored state on every view creation, so it stays in step with
        // AdManager.
        if (AdManager.isPersonalRecommendOn()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // Calling equals on the literal keeps the comparison null-safe. Any other channel value
        // hides the toggle with GONE, so it takes no space in the layout.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        }else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                // Both rows open PrivacyActivity and differ only in the number passed: 0 for this
                // row, 1 for the policy row below.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback://意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                //个性化推荐开关
                if (AdManager.isPersonalRecommendOn()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalRecommendOn(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalRecommendOn(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

}
