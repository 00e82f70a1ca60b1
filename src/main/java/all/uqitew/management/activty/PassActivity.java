/*
 * Shows saved records of one type, chosen by the launching title, and puts an ad in front of each
 * tap before the next screen opens. onResume loads matching PassMododel rows into a two-column
 * grid with secondaryAdapter when the title is "游戏", and into a vertical list with primaryAdapter
 * otherwise. Click handlers only record pendingAction and selectedPos and call showAd. onAdClosed
 * then posts handlePendingAction, which reads those fields to choose a screen and clears the
 * action. Copy taps skip the ad and go straight to the clipboard.
 */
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
    /**
     * Shared entry point; other screens open this one through launcher.start, passing the title
     * that selects the record type.
     */
    public static final Launcher launcher = new Launcher(null);
    private String title = "";
    /**
     * Row index in whichever adapter is showing; it is read only for pending actions 0 and 2.
     */
    private int selectedPos = -1;
    /**
     * -1 means nothing is queued; 0 to 4 select a branch in handlePendingAction.
     */
    private int pendingAction = -1;
    private PassAdapter primaryAdapter = new PassAdapter();
    private ImageTextAdapter secondaryAdapter = new ImageTextAdapter();

    /**
     * Action 0 edits the tapped list row in AddActivity, 1 adds in AddActivity, 2 edits the tapped
     * grid tile in AddyxActivity, 3 adds in AddyxActivity, and 4 opens CodeEditActivity. Any other
     * value, including -1, opens nothing.
     */
    private static final void handlePendingAction(PassActivity owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        switch (owner.getPendingAction()) {
            case 0: AddActivity.LAUNCHER.startEdit(owner.activity, owner.getPrimaryAdapter().getItem(owner.getSelectedPos()).id.longValue(), owner.getTitleText());
                break;
            case 1: AddActivity.LAUNCHER.start(owner.activity, owner.getTitleText());
                break;
            case 2: AddyxActivity.LAUNCHER.startEdit(owner.activity, owner.getSecondaryAdapter().getItem(owner.getSelectedPos()).id.longValue(), owner.getTitleText());
                 break;
            case 3: AddyxActivity.LAUNCHER.start(owner.activity, owner.getTitleText());
                break;
            case 4: CodeEditActivity.Companion.launch(owner.activity);
                break;
        }
        // Reset so that a later ad close not started by a tap does not replay the last action.
        owner.setPendingAction(-1);
    }

    private static final void onBackClick(PassActivity owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        owner.finish();
    }

    private static final void onEditItemClick(PassActivity owner, BaseQuickAdapter adapter, View view, int pos) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        owner.setPendingAction(0);
        owner.setSelectedPos(pos);
        owner.showAd();
    }

    private static final void onCopyClick(PassActivity owner, BaseQuickAdapter adapter, View view, int pos) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        String text;
        // qibcopy copies the account field zh and qibcopy2 copies the password field pass; any
        // other child id returns without copying.
        switch (view.getId()) {
            case R.id.qibcopy:
                text = owner.getPrimaryAdapter().getItem(pos).zh;
                break;
            case R.id.qibcopy2:
                text = owner.getPrimaryAdapter().getItem(pos).pass;
                break;
            default:
                return;
        }
        App.copyToClipboard(text);
    }

    private static final void onMoreItemClick(PassActivity owner, BaseQuickAdapter adapter, View view, int pos) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        owner.setPendingAction(2);
        owner.setSelectedPos(pos);
        owner.showAd();
    }

    private static final void onQrItemClick(PassActivity owner, BaseQuickAdapter adapter, View view, int pos) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        PassMododel passMododel = owner.getSecondaryAdapter().getItem(pos);
        // Set in the static field before action 4 is queued, so the text is ready before
        // CodeEditActivity opens. For example, title A, zh u1 and pass p1 give
        // 游戏名称：A，游戏账号：u1，游戏密码：p1.
        QrCodeGenerator.qrContent = "游戏名称：" + passMododel.title + "，游戏账号：" + passMododel.zh + "，游戏密码：" + passMododel.pass;
        owner.setPendingAction(4);
        owner.showAd();
    }

    private static final void onSwitchClick(PassActivity owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // On the "游戏" screen the add button queues 3 (AddyxActivity); under any other title it
        // queues 1 (AddActivity).
        owner.setPendingAction(Intrinsics.areEqual(owner.getTitleText(), "游戏") ? 3 : 1);
        owner.showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    protected void initView() {
        // String.valueOf turns a missing extra into the text "null", so the title is never null.
        title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findViewById(AppIds.topBar)).setTitle(title);
        ((QMUITopBarLayout) findViewById(AppIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> onBackClick(this, v));
        // A list row tap queues edit action 0. The two copy buttons are registered as child views,
        // so their taps reach onCopyClick instead.
        primaryAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onEditItemClick(this, baseQuickAdapter, view, i));
        primaryAdapter.addChildClickViewIds(R.id.qibcopy, R.id.qibcopy2);
        primaryAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onCopyClick(this, baseQuickAdapter, view, i));
        // A grid tile tap queues edit action 2, and its zewm child view starts the QR flow.
        secondaryAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onMoreItemClick(this, baseQuickAdapter, view, i));
        secondaryAdapter.addChildClickViewIds(R.id.zewm);
        secondaryAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onQrItemClick(this, baseQuickAdapter, view, i));
        ((QMUIAlphaImageButton) findViewById(AppIds.buttonId)).setOnClickListener(v -> onSwitchClick(this, v));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((RecyclerView) findViewById(AppIds.recyclerId)).post(()-> handlePendingAction(this));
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
        // Reloaded on every resume, so rows added or edited on the add screens show up on return;
        // a row matches when its type column equals the title.
        List<PassMododel> entries = LitePal.where("type = ?", title).find(PassMododel.class);
        BaseQuickAdapter adapter;
        // The layout manager and adapter are replaced on each resume, and only the adapter that
        // matches the title gets the rows.
        if (Intrinsics.areEqual(title, "游戏")) {
            ((RecyclerView) findViewById(AppIds.recyclerId)).setLayoutManager(new GridLayoutManager(activity, 2));
            ((RecyclerView) findViewById(AppIds.recyclerId)).setAdapter(secondaryAdapter);
            secondaryAdapter.setList(entries);

            adapter = secondaryAdapter;
        } else {
            ((RecyclerView) findViewById(AppIds.recyclerId)).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) findViewById(AppIds.recyclerId)).setAdapter(primaryAdapter);
            primaryAdapter.setList(entries);
            
            adapter = primaryAdapter;
        }
        // The active adapter shows this layout when the query returns no rows.
        adapter.setEmptyView(R.layout.empty);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // A null context opens nothing and gives no error, while a null title fails the check
            // above.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PassActivity.class, new Pair[]{TuplesKt.to("title", title)});
            }
        }

        /**
         * Used only by the static launcher field; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
