/*
 * News list tab: shows a vertical list filled from DataModel.getTab3() under a banner ad and opens
 * an article screen for a tapped row. A tap stores the row's DataModel in selectedData and calls
 * showAd(). afterAd then posts a task that starts ArticleDetailActivity with that stored item.
 */
package all.uqitew.management.fragment;

import all.uqitew.management.activty.ArticleDetailActivity;
import all.uqitew.management.ad.AdFragment;
import all.uqitew.management.adapter.TabDataAdapter;
import all.uqitew.management.entity.DataModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;
    private DataModel selectedData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("账号新闻");
        showBannerAd(fl);
        initList();
    }

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(context));
        TabDataAdapter adapter = new TabDataAdapter();
        list.setAdapter(adapter);
        // The item comes from this adapter's getItem(position), not from the helper the callback passes
        // in.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemSelected(adapter, baseAdapter, view, position));
        adapter.setList(DataModel.getTab3());
    }

    private void onItemSelected(TabDataAdapter adapter, BaseQuickAdapter helper, View view, int position) {
        // Kept in a field because afterAd takes no argument; a later tap replaces the earlier
        // choice.
        selectedData = adapter.getItem(position);

        showAd();
    }

    @Override
    protected void afterAd() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Covers afterAd running before any row was tapped, while the field is still null.
                if (selectedData != null) {
                    ArticleDetailActivity.start(context, selectedData);
                }
            }
        });
    }

}
