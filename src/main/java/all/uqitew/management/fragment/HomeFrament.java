/*
 * Shows a three-column grid of menu icons under a banner ad and opens a category screen for the
 * tapped cell. A tap only records its position in selectedPosition and calls showAd(). afterAd
 * reads that field and starts PassActivity with the label for positions 0 to 5, so the field is
 * the only state passed between the two steps. The image with id iv1 is wired by the binding class
 * straight to onClick, which opens the same screen as position 2 without calling showAd().
 */
package all.uqitew.management.fragment;

import all.uqitew.management.activty.PassActivity;
import all.uqitew.management.ad.AdFragment;
import all.uqitew.management.adapter.HomeMenuAdapter;
import all.uqitew.management.decoration.GridSpacingDecoration;
import all.uqitew.management.util.QrCodeGenerator;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;

public class HomeFrament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Written by onItemClick and read by afterAd; it keeps its default of 0 until the first tap.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        initList();
    }

    @Override
    protected void afterAd() {
        // Posting defers the launch to the list's message queue instead of starting the activity
        // inside afterAd itself. A position above 5 matches no case and opens nothing.
        list.post(new Runnable() {
            @Override
            public void run() {
                int position = selectedPosition;
                switch (position) {
                    case 0:
                        PassActivity.launcher.start(HomeFrament.this.activity, "常用密码");
                        break;
                    case 1:
                        PassActivity.launcher.start(HomeFrament.this.activity, "邮箱");
                        break;
                    case 2:
                        PassActivity.launcher.start(HomeFrament.this.activity, "游戏");
                        break;
                    case 3:
                        PassActivity.launcher.start(HomeFrament.this.activity, "银行卡号");
                        break;
                    case 4:
                        PassActivity.launcher.start(HomeFrament.this.activity, "证件");
                        break;
                    case 5:
                        PassActivity.launcher.start(HomeFrament.this.activity, "网站");
                        break;
                }
            }
        });

    }

    private void initList() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        list.setLayoutManager(layoutManager);
        // The spacing values are converted from dp so the gaps scale with screen density. The
        // column count of 3 must match the layout manager's span count above.
        list.addItemDecoration(new GridSpacingDecoration(3,
                QMUIDisplayHelper.dp2px(context, 16), QMUIDisplayHelper.dp2px(context, 17)));
        HomeMenuAdapter adapter = new HomeMenuAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> HomeFrament.this.onItemClick(baseAdapter, view, position));
        // One cell is shown per entry of QrCodeGenerator.menuIcons, so the order of that array
        // decides which position maps to which category in afterAd.
        adapter.setList(Arrays.asList(QrCodeGenerator.menuIcons));
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        this.selectedPosition = position;
        showAd();
    }

    @OnClick
    public void onClick() {
        PassActivity.launcher.start(activity, "游戏");

    }


}
