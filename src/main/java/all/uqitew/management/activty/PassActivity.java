package all.uqitew.management.activty;

import all.uqitew.management.App;
import all.uqitew.management.AppIds;
import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.adapter.ImageTextAdapter;
import all.uqitew.management.adapter.PassAdapter;
import all.uqitew.management.entity.PassMododel;
import all.uqitew.management.util.QrCodeGenerator;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import i.i_2;
import i.w.d.g_2;
import i.w.d.j_2;

import java.util.List;

import org.litepal.LitePal;

public final class PassActivity extends AdActivity {
    public static final Launcher launcher = new Launcher(null);
    private String title = "";
    private int selectedPos = -1;
    private int pendingAction = -1;
    private PassAdapter primaryAdapter = new PassAdapter();
    private ImageTextAdapter secondaryAdapter = new ImageTextAdapter();

    private static final void handlePendingAction(PassActivity this$0) {
        j_2.e(this$0, "this$0");
        switch (this$0.getPendingAction()) {
            case 0: AddActivity.LAUNCHER.startWithId(this$0.activity, ((PassMododel) this$0.getPrimaryAdapter().x(this$0.getSelectedPos())).id.longValue(), this$0.getTitleText());
                break;
            case 1: AddActivity.LAUNCHER.start(this$0.activity, this$0.getTitleText());
                break;
            case 2: AddyxActivity.LAUNCHER.startWithId(this$0.activity, ((PassMododel) this$0.getSecondaryAdapter().x(this$0.getSelectedPos())).id.longValue(), this$0.getTitleText());
                 break;
            case 3: AddyxActivity.LAUNCHER.start(this$0.activity, this$0.getTitleText());
                break;
            case 4: CodeEditActivity.Companion.launch(this$0.activity);
                break;
        }
        this$0.setPendingAction(-1);
    }

    private static final void onBackClick(PassActivity this$0, View it) {
        j_2.e(this$0, "this$0");
        this$0.finish();
    }

    private static final void onEditItemClick(PassActivity this$0, g.a.a.a.a.a adapter, View view, int pos) {
        j_2.e(this$0, "this$0");
        j_2.e(adapter, "adapter");
        j_2.e(view, "view");
        this$0.setPendingAction(0);
        this$0.setSelectedPos(pos);
        this$0.showAd();
    }

    private static final void onCopyClick(PassActivity this$0, g.a.a.a.a.a adapter, View view, int pos) {
        j_2.e(this$0, "this$0");
        j_2.e(adapter, "adapter");
        j_2.e(view, "view");
        String str;
        switch (view.getId()) {
            case R.id.qibcopy:
                str = ((PassMododel) this$0.getPrimaryAdapter().x(pos)).zh;
                break;
            case R.id.qibcopy2:
                str = ((PassMododel) this$0.getPrimaryAdapter().x(pos)).pass;
                break;
            default:
                return;
        }
        App.copyToClipboard(str);
    }

    private static final void onMoreItemClick(PassActivity this$0, g.a.a.a.a.a adapter, View view, int pos) {
        j_2.e(this$0, "this$0");
        j_2.e(adapter, "adapter");
        j_2.e(view, "view");
        this$0.setPendingAction(2);
        this$0.setSelectedPos(pos);
        this$0.showAd();
    }

    private static final void onQrItemClick(PassActivity this$0, g.a.a.a.a.a adapter, View view, int pos) {
        j_2.e(this$0, "this$0");
        j_2.e(adapter, "adapter");
        j_2.e(view, "view");
        PassMododel passMododel = (PassMododel) this$0.getSecondaryAdapter().x(pos);
        QrCodeGenerator.qrContent = "游戏名称：" + passMododel.title + "，游戏账号：" + passMododel.zh + "，游戏密码：" + passMododel.pass;
        this$0.setPendingAction(4);
        this$0.showAd();
    }

    private static final void onSwitchClick(PassActivity this$0, View it) {
        j_2.e(this$0, "this$0");
        this$0.setPendingAction(j_2.a(this$0.getTitleText(), "游戏") ? 3 : 1);
        this$0.showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    protected void initView() {
        title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findViewById(AppIds.topBarId)).u(title);
        PassActivity self = this;
        ((QMUITopBarLayout) findViewById(AppIds.topBarId)).o().setOnClickListener(v -> onBackClick(self, v));
        primaryAdapter.R((baseQuickAdapter, view, i) -> onEditItemClick(self, baseQuickAdapter, view, i));
        primaryAdapter.f(R.id.qibcopy, R.id.qibcopy2);
        primaryAdapter.O((baseQuickAdapter, view, i) -> onCopyClick(self, baseQuickAdapter, view, i));
        secondaryAdapter.R((baseQuickAdapter, view, i) -> onMoreItemClick(self, baseQuickAdapter, view, i));
        secondaryAdapter.f(R.id.zewm);
        secondaryAdapter.O((baseQuickAdapter, view, i) -> onQrItemClick(self, baseQuickAdapter, view, i));
        ((QMUIAlphaImageButton) findViewById(AppIds.buttonId)).setOnClickListener(v -> onSwitchClick(self, v));
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        PassActivity self = this;
        ((RecyclerView) findViewById(AppIds.recyclerId)).post(()-> handlePendingAction(self));
    }

    public final PassAdapter getPrimaryAdapter() {
        return this.primaryAdapter;
    }

    public final ImageTextAdapter getSecondaryAdapter() {
        return secondaryAdapter;
    }

    public final int getSelectedPos() {
        return selectedPos;
    }

    public final String getTitleText() {
        return title;
    }

    public final int getPendingAction() {
        return this.pendingAction;
    }

    public final void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public final void setPendingAction(int action) {
        this.pendingAction = action;
    }

    @Override
    protected void onResume() {
        super.onResume();
        title = String.valueOf(getIntent().getStringExtra("title"));
        List<PassMododel> find = LitePal.where("type = ?", title).find(PassMododel.class);
        g.a.a.a.a.a adapter;
        if (j_2.a(title, "游戏")) {
            ((RecyclerView) findViewById(AppIds.recyclerId)).setLayoutManager(new GridLayoutManager(activity, 2));
            ((RecyclerView) findViewById(AppIds.recyclerId)).setAdapter(secondaryAdapter);
            secondaryAdapter.M(find);

            adapter = secondaryAdapter;
        } else {
            ((RecyclerView) findViewById(AppIds.recyclerId)).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) findViewById(AppIds.recyclerId)).setAdapter(primaryAdapter);
            primaryAdapter.M(find);
            
            adapter = primaryAdapter;
        }
        adapter.J(R.layout.empty);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, String title) {
            j_2.e(title, "title");
            if (context != null) {
                org.jetbrains.anko.b.a.c(context, PassActivity.class, new i_2[]{i.m.a("title", title)});
            }
        }

        public Launcher(g_2 marker) {
            this();
        }
    }
}
