/*
 * Add and edit form for an entry that also needs an image. A shared mode field decides what
 * happens after the ad closes. The save button sets mode 0. The image button first asks for the
 * storage permission, then sets mode 1. Both buttons show an ad, and onAdClosed posts saveOrPick,
 * which either checks and saves the entry or opens the picker. The picker result goes to
 * onImagePicked, which stores the chosen path and shows the image on the button.
 */
package all.uqitew.management.activty;

import all.uqitew.management.AppIds;
import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.entity.PassMododel;
import all.uqitew.management.util.PermissionHelper;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.w;
import com.quexin.pickmedialib.x;
import com.quexin.pickmedialib.y;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class AddyxActivity extends AdActivity {
    public static final AddyxActivityLauncher LAUNCHER = new AddyxActivityLauncher();
    /**
     * Registered in initView and used only by the mode 1 branch of saveOrPick.
     */
    private ActivityResultLauncher<x> pickLauncher;
    private String title = "";
    /**
     * Path of the stored or chosen image. It must not be empty for the save to go through.
     */
    private String imagePath = "";
    /**
     * Stays -1 until a button is pressed. saveOrPick does nothing for any value other than 0 or 1.
     */
    private int mode = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addyx;
    }

    @Override
    protected void initView() {
        this.title = String.valueOf(this.getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) this.findViewById(AppIds.topBar)).setTitle(this.title);
        ((QMUITopBarLayout) this.findViewById(AppIds.topBar)).addLeftBackImageButton().setOnClickListener((view) -> {
            onCloseClick(this, view);
        });
        ((QMUIAlphaImageButton) this.findViewById(AppIds.saveButton)).setOnClickListener((view) -> {
            onSaveModeClick(this, view);
        });
        ((QMUIAlphaImageButton) this.findViewById(AppIds.imageButton)).setOnClickListener((view) -> {
            requestStoragePermission(this, view);
        });
        // Registered while the activity is being created, because AndroidX requires result
        // callbacks to be registered before the activity starts.
        this.pickLauncher = this.registerForActivityResult(new w(), (result) -> {
            onImagePicked(this, result);
        });
        if (this.getIntent().hasExtra("id")) {
            PassMododel model = LitePal.find(PassMododel.class, this.getIntent().getLongExtra("id", 1L));
            ((EditText) this.findViewById(AppIds.nameEdit)).setText(model.title);
            ((EditText) this.findViewById(AppIds.accountEdit)).setText(model.zh);
            ((EditText) this.findViewById(AppIds.passwordEdit)).setText(model.pass);
            // Keeps the stored path, so saving again without picking a new image still passes the
            // image check.
            this.imagePath = model.img;
            Glide.with(this.activity).load(this.imagePath).into((QMUIAlphaImageButton) this.findViewById(AppIds.imageButton));
        }

    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((QMUIAlphaImageButton) this.findViewById(AppIds.saveButton)).post(() -> saveOrPick(this));
    }

    /**
     * mode is set only inside the callback given to requestPermissions, so the picker is reached
     * only through that callback.
     */
    private static void requestStoragePermission(final AddyxActivity owner, View it) {
        PermissionHelper.requestPermissions(owner.activity, () -> {
            onPermissionGranted(owner);
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private static void onPermissionGranted(AddyxActivity owner) {
        owner.mode = 1;
        owner.showAd();
    }

    private static void onCloseClick(AddyxActivity owner, View view) {
        owner.finish();
    }

    private static void onSaveModeClick(AddyxActivity owner, View view) {
        owner.mode = 0;
        owner.showAd();
    }

    /**
     * Takes a result only when d() is true and b() equals 1. It then uses l() of the first entry
     * in c() as the image path. Any other result keeps the previous image.
     */
    private static void onImagePicked(AddyxActivity owner, y result) {
        if (result.d() && result.b() == 1) {
            String path = result.c().get(0).l();
            owner.imagePath = path;
            Glide.with(owner.activity).load(owner.imagePath).into((QMUIAlphaImageButton) owner.findViewById(AppIds.imageButton));
        }

    }

    // mode 0 saves the entry, mode 1 opens the image picker
    private static void saveOrPick(AddyxActivity owner) {
        // Checks run in the order account, password, name, image, and the first empty one becomes
        // the toast message with nothing saved. For example, a filled form with no image shows
        // 图片不能为空. Unlike AddActivity, the password is always required here.
        if (owner.mode == 0) {
            PassMododel model = new PassMododel();
            // When editing, reloads the existing row so the save updates it instead of inserting a
            // copy.
            if (owner.getIntent().hasExtra("id")) {
                model = LitePal.find(PassMododel.class, owner.getIntent().getLongExtra("id", 1L));
            }

            String message;
            CharSequence account = ((EditText) owner.findViewById(AppIds.accountEdit)).getText();
            if (account == null || account.length() == 0) {
                message = "账号不能为空";
            } else {
                CharSequence password = ((EditText) owner.findViewById(AppIds.passwordEdit)).getText();
                if (password == null || password.length() == 0) {
                    message = "密码不能为空";
                } else {
                    CharSequence name = ((EditText) owner.findViewById(AppIds.nameEdit)).getText();
                    if (name == null || name.length() == 0) {
                        message = "名称不能为空";
                    } else {
                        CharSequence image = owner.getImagePath();
                        if (image != null && image.length() != 0) {
                            model.title = ((EditText) owner.findViewById(AppIds.nameEdit)).getText().toString();
                            model.zh = ((EditText) owner.findViewById(AppIds.accountEdit)).getText().toString();
                            model.pass = ((EditText) owner.findViewById(AppIds.passwordEdit)).getText().toString();
                            model.type = owner.getType();
                            model.img = owner.getImagePath();
                            model.save();
                            Toast.makeText(owner, "保存成功", Toast.LENGTH_SHORT).show();
                            owner.finish();
                            return;
                        }
                        message = "图片不能为空";
                    }
                }
            }
            Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
            return;
        }
        if (owner.mode == 1) {
            ActivityResultLauncher<x> launcher = owner.pickLauncher;
            if (launcher != null) {
                // Builds the request with q() and r(1) before launching it. onImagePicked accepts
                // only results whose b() equals 1.
                x request = new x();
                request.q();
                request.r(1);
                launcher.launch(request);
            }
        }
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final String getType() {
        return this.title;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Same pattern as the launcher in AddActivity: a title extra and an optional id extra, and
     * nothing happens when the context is null.
     */
    public static final class AddyxActivityLauncher {
        private AddyxActivityLauncher() {
        }

        public final void startEdit(Context context, long id, String title) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AddyxActivity.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("id", id)});
            }
        }

        public final void start(Context context, String title) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AddyxActivity.class, new Pair[]{TuplesKt.to("title", title)});
            }

        }
    }
}
