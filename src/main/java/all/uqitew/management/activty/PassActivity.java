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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class PassActivity extends AdActivity {
    public static final Launcher launcher = new Launcher(null);
    private String title = "";
    private int selectedPos = -1;
    private int pendingAction = -1;
    private PassAdapter primaryAdapter = new PassAdapter();
    private ImageTextAdapter secondaryAdapter = new ImageTextAdapter();

    private static final void handlePendingAction(PassActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        switch (this$0.getPendingAction()) {
            case 0: AddActivity.LAUNCHER.startEdit(this$0.activity, ((PassMododel) this$0.getPrimaryAdapter().getItem(this$0.getSelectedPos())).id.longValue(), this$0.getTitleText());
                break;
            case 1: AddActivity.LAUNCHER.start(this$0.activity, this$0.getTitleText());
                break;
            case 2: AddyxActivity.LAUNCHER.startEdit(this$0.activity, ((PassMododel) this$0.getSecondaryAdapter().getItem(this$0.getSelectedPos())).id.longValue(), this$0.getTitleText());
                 break;
            case 3: AddyxActivity.LAUNCHER.start(this$0.activity, this$0.getTitleText());
                break;
            case 4: CodeEditActivity.Companion.launch(this$0.activity);
                break;
        }
        this$0.setPendingAction(-1);
    }

    private static final void onBackClick(PassActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private static final void onEditItemClick(PassActivity this$0, BaseQuickAdapter adapter, View view, int pos) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        this$0.setPendingAction(0);
        this$0.setSelectedPos(pos);
        this$0.showAd();
    }

    private static final void onCopyClick(PassActivity this$0, BaseQuickAdapter adapter, View view, int pos) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        String str;
        switch (view.getId()) {
            case R.id.qibcopy:
                str = ((PassMododel) this$0.getPrimaryAdapter().getItem(pos)).zh;
                break;
            case R.id.qibcopy2:
                str = ((PassMododel) this$0.getPrimaryAdapter().getItem(pos)).pass;
                break;
            default:
                return;
        }
        App.copyToClipboard(str);
    }

    private static final void onMoreItemClick(PassActivity this$0, BaseQuickAdapter adapter, View view, int pos) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        this$0.setPendingAction(2);
        this$0.setSelectedPos(pos);
        this$0.showAd();
    }

    private static final void onQrItemClick(PassActivity this$0, BaseQuickAdapter adapter, View view, int pos) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        PassMododel passMododel = (PassMododel) this$0.getSecondaryAdapter().getItem(pos);
        QrCodeGenerator.qrContent = "游戏名称：" + passMododel.title + "，游戏账号：" + passMododel.zh + "，游戏密码：" + passMododel.pass;
        this$0.setPendingAction(4);
        this$0.showAd();
    }

    private static final void onSwitchClick(PassActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setPendingAction(Intrinsics.areEqual(this$0.getTitleText(), "游戏") ? 3 : 1);
        this$0.showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    protected void initView() {
        title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findViewById(AppIds.topBarId)).setTitle(title);
        PassActivity self = this;
        ((QMUITopBarLayout) findViewById(AppIds.topBarId)).addLeftBackImageButton().setOnClickListener(v -> onBackClick(self, v));
        primaryAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onEditItemClick(self, baseQuickAdapter, view, i));
        primaryAdapter.addChildClickViewIds(R.id.qibcopy, R.id.qibcopy2);
        primaryAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onCopyClick(self, baseQuickAdapter, view, i));
        secondaryAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onMoreItemClick(self, baseQuickAdapter, view, i));
        secondaryAdapter.addChildClickViewIds(R.id.zewm);
        secondaryAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onQrItemClick(self, baseQuickAdapter, view, i));
        ((QMUIAlphaImageButton) findViewById(AppIds.buttonId)).setOnClickListener(v -> onSwitchClick(self, v));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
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
        BaseQuickAdapter adapter;
        if (Intrinsics.areEqual(title, "游戏")) {
            ((RecyclerView) findViewById(AppIds.recyclerId)).setLayoutManager(new GridLayoutManager(activity, 2));
            ((RecyclerView) findViewById(AppIds.recyclerId)).setAdapter(secondaryAdapter);
            secondaryAdapter.setList(find);

            adapter = secondaryAdapter;
        } else {
            ((RecyclerView) findViewById(AppIds.recyclerId)).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) findViewById(AppIds.recyclerId)).setAdapter(primaryAdapter);
            primaryAdapter.setList(find);
            
            adapter = primaryAdapter;
        }
        adapter.setEmptyView(R.layout.empty);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PassActivity.class, new Pair[]{TuplesKt.to("title", title)});
            }
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
