/*
 * Shows the QR code held in QrCodeGenerator's static fields and lets the user save it. A caller
 * must set QrCodeGenerator.qrContent before Companion.launch, because initView closes the screen
 * with a toast when it is null or empty. Saving runs as a chain. The save button asks for storage
 * permission, a full grant shows an ad, and closing the ad starts a worker thread whose result
 * returns to the UI thread to toast and share the file. The generator's shared state is reset when
 * the screen is destroyed.
 */
package all.uqitew.management.activty;

import all.uqitew.management.App;
import all.uqitew.management.AppIds;
import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.util.QrCodeGenerator;
import all.uqitew.management.util.RandomUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.s;

import g.c.a.k_2;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class CodeEditActivity extends AdActivity {

    public static final CodeEditActivity.Companion Companion = new CodeEditActivity.Companion();

    /**
     * Only clicks on the save button act; any other view passed in is ignored.
     */
    @SuppressLint(value = "ResourceType")
    public final void onBtnClick(View v) {
        if (v == this.findViewById(AppIds.btnSave)) {
            this.requestStoragePermission();
        }
    }

    @SuppressLint(value = "SetTextI18n")
    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.findViewById(AppIds.topBar)).setTitle("生成结果");
        ((QMUITopBarLayout) this.findViewById(AppIds.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));
        if (QrCodeGenerator.qrContent == null || QrCodeGenerator.qrContent.length() == 0) {
            Toast.makeText(this, "二维码错误！", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        System.out.println("codeContent=" + QrCodeGenerator.qrContent);
        ((TextView) this.findViewById(AppIds.tvCodeType)).setText("二维码");
        // The bitmap is built at 280 dp converted to pixels, and the same qrBitmap is then shown
        // in both the main and preview image views.
        QrCodeGenerator.createQrBitmap(QMUIDisplayHelper.dp2px(this, 280));
        ((ImageView) this.findViewById(AppIds.ivCode)).setImageBitmap(QrCodeGenerator.qrBitmap);
        ((ImageView) this.findViewById(AppIds.ivCodePreview)).setImageBitmap(QrCodeGenerator.qrBitmap);
        this.loadBanner((FrameLayout) this.findViewById(AppIds.bannerContainer), (ViewGroup) this.findViewById(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        // Saving starts once the ad shown after the save button's storage permission closes.
        this.startSaving();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_edit;
    }

    private void requestStoragePermission() {
        k_2 request = k_2.j(this);
        request.e("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The callback given to f forwards the permission list and the all-granted flag to
        // handlePermissionGranted.
        request.f((permissions, allGranted) -> handlePermissionGranted(this, permissions, allGranted));
    }

    private static void onBackClick(CodeEditActivity activity, View view) {
        activity.finish();
    }

    private void startSaving() {
        this.showLoadingDialog("");
        // The loading dialog stays up until onSaveFinished dismisses it on the UI thread.
        new Thread(() -> saveInBackground(this)).start();
    }

    private static void saveInBackground(CodeEditActivity activity) {
        // The codeLayout view and the app's picture path are passed in, and the returned path is
        // carried to onSaveFinished through runOnUiThread.
        String path = s.e(activity, s.c(((FrameLayout) activity.findViewById(AppIds.codeLayout))), App.getInstance().getPicturePath());
        activity.runOnUiThread(() -> onSaveFinished(activity, path));
    }

    private static void onSaveFinished(CodeEditActivity activity, String path) {
        activity.dismissLoadingDialog();
        Toast.makeText(activity, "保存成功！", Toast.LENGTH_SHORT).show();
        RandomUtil.shareFile(activity, path);
    }

    /**
     * Only a full grant continues: showAd leads on to onAdClosed, which starts the save. A partial
     * or refused grant only shows the failure toast.
     */
    static void handlePermissionGranted(CodeEditActivity activity, List permissions, boolean allGranted) {
        if (allGranted) {
            activity.showAd();
        } else {
            Toast.makeText(activity, "无法访问本地存储，保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The generator's static state is shared across launches, so it is reset here when this
        // screen is destroyed.
        QrCodeGenerator.reset();
    }

    public static final class Companion {

        private Companion() {
        }

        public final void launch(Context context) {
            // Starts the activity with no extras; all of its input comes from QrCodeGenerator's
            // static fields.
            AnkoInternals.internalStartActivity(context, CodeEditActivity.class, new Pair[0]);
        }
    }
}
