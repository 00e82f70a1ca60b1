/*
 * Add and edit form for a stored account entry, with the category taken from the "title" extra.
 * initView fills the fields from the database when an "id" extra is present, then relabels or
 * hides rows for that category. Pressing save only shows an ad. Checking and saving happen later,
 * from onAdClosed, so nothing is saved unless the ad flow reaches that callback. The category
 * title becomes the entry's type.
 */
package all.uqitew.management.activty;

import all.uqitew.management.AppIds;
import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.entity.PassMododel;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class AddActivity extends AdActivity {
    /**
     * The single static launcher that callers use to start this screen with the right extras.
     */
    public static final AddActivityLauncher LAUNCHER = new AddActivityLauncher();
    /**
     * Category name from the intent. getType also returns it, and it is saved as the model's type.
     */
    private String title = "";

    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.findViewById(AppIds.topBar)).addLeftBackImageButton().setOnClickListener((view) -> {
            onCloseClick(this, view);
        });
        if (this.getIntent().hasExtra("id")) {
            // Row to edit. When no row matches, find gives null and the fields keep their layout
            // defaults.
            PassMododel model = LitePal.find(PassMododel.class, this.getIntent().getLongExtra("id", 1L));
            if (model != null) {
                ((EditText) this.findViewById(AppIds.accountEdit)).setText(model.zh);
                ((EditText) this.findViewById(AppIds.passwordEdit)).setText(model.pass);
                ((EditText) this.findViewById(AppIds.nameEdit)).setText(model.title);
            }
        }

        // String.valueOf turns a missing extra into the text "null". That matches no case, so the
        // default branch runs and the layout's own labels stay.
        this.title = String.valueOf(this.getIntent().getStringExtra("title"));
        switch (this.title) {
            case "常用密码":
                ((TextView) this.findViewById(AppIds.accountLabel)).setText("账号");
                ((TextView) this.findViewById(AppIds.passwordLabel)).setText("密码");
                ((TextView) this.findViewById(AppIds.nameLabel)).setText("名称");
                break;
            // The categories 证件, 护照 and 银行卡号 hide the password row. saveAccount then skips the
            // password check, because that check looks at visibility.
            case "证件":
                ((EditText) this.findViewById(AppIds.passwordEdit)).setVisibility(View.GONE);
                ((TextView) this.findViewById(AppIds.passwordLabel)).setVisibility(View.GONE);
                ((TextView) this.findViewById(AppIds.accountLabel)).setText("证件账号");
                ((TextView) this.findViewById(AppIds.passwordLabel)).setText("密码");
                ((TextView) this.findViewById(AppIds.nameLabel)).setText("证件名称");
                break;
            case "护照":
                ((EditText) this.findViewById(AppIds.passwordEdit)).setVisibility(View.GONE);
                ((TextView) this.findViewById(AppIds.passwordLabel)).setVisibility(View.GONE);
                ((TextView) this.findViewById(AppIds.accountLabel)).setText("护照ID");
                ((TextView) this.findViewById(AppIds.passwordLabel)).setText("密码");
                ((TextView) this.findViewById(AppIds.nameLabel)).setText("护照名称");
                break;
            case "邮箱":
                ((TextView) this.findViewById(AppIds.accountLabel)).setText("账号");
                ((TextView) this.findViewById(AppIds.passwordLabel)).setText("密码");
                ((TextView) this.findViewById(AppIds.nameLabel)).setText("名称");
                break;
            case "网站":
                ((TextView) this.findViewById(AppIds.accountLabel)).setText("账号");
                ((TextView) this.findViewById(AppIds.passwordLabel)).setText("密码");
                ((TextView) this.findViewById(AppIds.nameLabel)).setText("网址名称");
                break;
            case "银行卡号":
                ((EditText) this.findViewById(AppIds.passwordEdit)).setVisibility(View.GONE);
                ((TextView) this.findViewById(AppIds.passwordLabel)).setVisibility(View.GONE);
                ((TextView) this.findViewById(AppIds.accountLabel)).setText("卡号");
                ((TextView) this.findViewById(AppIds.passwordLabel)).setText("密码");
                ((TextView) this.findViewById(AppIds.nameLabel)).setText("银行名称");
                break;
            default:
                break;
        }

        ((QMUITopBarLayout) this.findViewById(AppIds.topBar)).setTitle(title);
        ((QMUIAlphaImageButton) this.findViewById(AppIds.saveButton)).setOnClickListener((view) -> {
            onSaveClick(this, view);
        });
    }

    /**
     * Saving is posted to the save button's queue, so it runs on a later pass of the main thread,
     * not inside this ad callback.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((QMUIAlphaImageButton) this.findViewById(AppIds.saveButton)).post(() -> saveAccount(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    /**
     * When editing, loads the existing row so that save updates it instead of inserting a new one.
     * Checks run in the order account, password (only while visible), then name. The first empty
     * field shows a toast and stops before anything is saved.
     */
    private static void saveAccount(final AddActivity owner) {
        PassMododel model = new PassMododel();
        if (owner.getIntent().hasExtra("id")) {
            model = LitePal.find(PassMododel.class, owner.getIntent().getLongExtra("id", 1L));
        }

        CharSequence account = ((EditText) owner.findViewById(AppIds.accountEdit)).getText();
        if (account == null || account.length() == 0) {
            Toast.makeText(owner, "账号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence password = ((EditText) owner.findViewById(AppIds.passwordEdit)).getText();
        if ((password == null || password.length() == 0) && owner.findViewById(AppIds.passwordEdit).getVisibility() == View.VISIBLE) {
            Toast.makeText(owner, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence name = ((EditText) owner.findViewById(AppIds.nameEdit)).getText();
        if (name == null || name.length() == 0) {
            Toast.makeText(owner, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        model.title = ((EditText) owner.findViewById(AppIds.nameEdit)).getText().toString();
        model.zh = ((EditText) owner.findViewById(AppIds.accountEdit)).getText().toString();
        model.pass = ((EditText) owner.findViewById(AppIds.passwordEdit)).getText().toString();
        // The type is the category title. For example, the website form stores 网站.
        model.type = owner.getType();
        model.save();
        Toast.makeText(owner, "保存成功", Toast.LENGTH_SHORT).show();
        owner.finish();
    }

    /**
     * Save only starts the ad. The save itself waits for onAdClosed.
     */
    private static void onSaveClick(AddActivity owner, View view) {
        owner.showAd();
    }

    private static void onCloseClick(AddActivity owner, View view) {
        owner.finish();
    }

    public final String getType() {
        return this.title;
    }

    /**
     * The private constructor keeps LAUNCHER as the only instance. Both start methods do nothing
     * when the context is null.
     */
    public static final class AddActivityLauncher {
        private AddActivityLauncher() {
        }

        public final void startEdit(Context context, long id, String title) {
            if (context != null) {
                // Passes title and id as extras under the same keys that initView and saveAccount
                // read back.
                AnkoInternals.internalStartActivity(context, AddActivity.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("id", id)});
            }
        }

        public final void start(Context context, String title) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AddActivity.class, new Pair[]{TuplesKt.to("title", title)});
            }

        }
    }
}
