/*
 * Tests the 游戏 category under Robolectric. They cover adding an entry in AddyxActivity with a
 * picked cover image, the message for each missing field, and the settings dialog shown after the
 * storage permission is refused. They also cover the QR code behind a grid tile in PassActivity
 * and CodeEditActivity's empty-content and save-and-share paths. Ads are closed in setUp, so no ad
 * step sits between a tap and its result. Entries are stored through LitePal, and the tests check
 * them there or in the grid.
 */
package all.uqitew.management;

import static all.uqitew.management.TestSupport.fillAndSave;
import static all.uqitew.management.TestSupport.idle;
import static all.uqitew.management.TestSupport.root;
import static all.uqitew.management.TestSupport.texts;
import static all.uqitew.management.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.uqitew.management.activty.AddyxActivity;
import all.uqitew.management.activty.CodeEditActivity;
import all.uqitew.management.activty.PassActivity;
import all.uqitew.management.entity.PassMododel;
import all.uqitew.management.util.QrCodeGenerator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.iazhh.oeanz.gh.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameAccountTest {
    /**
     * This is the permission AddyxActivity and CodeEditActivity need before they touch files.
     * Tests that skip grantStorage take the request path.
     */
    private static final String STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        TestSupport.adsClosed();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    private static AddyxActivity addyx() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddyxActivity.class).putExtra("title", "游戏");
        return Robolectric.buildActivity(AddyxActivity.class, intent).setup().get();
    }

    private static PassActivity games() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassActivity.class).putExtra("title", "游戏");
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, intent).setup().get();
        // Lets the grid bind its items before a test reads its children.
        idle();
        return pass;
    }

    @Test
    public void aGameEntryIsSavedWithAPickedImageAndShownInTheGrid() throws Exception {
        grantStorage();
        AddyxActivity add = addyx();
        // With the permission granted, the click starts the picker directly instead of asking for
        // the permission.
        add.findViewById(R.id.imageButton).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // Creates a real, empty file so the returned file URI points to something that exists.
        // getImagePath then gives back its path.
        File image = new File(add.getCacheDir(), "cover.png");
        assertTrue(image.createNewFile());
        // Delivers the picked URI to the activity as the picker's result.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        assertEquals(image.getPath(), add.getImagePath());

        // fillAndSave types the name, account and password and taps save.
        fillAndSave(add, "王者", "player1", "pw1");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        PassMododel saved = LitePal.where("type = ?", "游戏").find(PassMododel.class).get(0);
        assertEquals(image.getPath(), saved.img);
        assertTrue(texts(games().findViewById(R.id.recyclerId)).contains("王者"));
    }

    @Test
    public void eachMissingFieldGivesItsMessageAndSavesNothing() {
        // Each row gives the name, the account, the password and the expected toast. The last row
        // fills every field but no image was picked, so only the image check fails.
        String[][] cases = {{"王者", "", "pw", "账号不能为空"}, {"王者", "p1", "", "密码不能为空"},
                {"", "p1", "pw", "名称不能为空"}, {"王者", "p1", "pw", "图片不能为空"}};
        AddyxActivity add = addyx();
        for (String[] c : cases) {
            fillAndSave(add, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the failed saves may leave a row behind.
        assertTrue(LitePal.where("type = ?", "游戏").find(PassMododel.class).isEmpty());
    }

    @Test
    public void aRefusedPermissionOffersTheSettingsScreen() {
        AddyxActivity add = addyx();
        add.findViewById(R.id.imageButton).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(add).getLastRequestedPermission();
        // Without grantStorage the click asks for the permission, and the test answers the request
        // with a denial.
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        // Tapping 是 in the dialog that follows the denial should open the app's settings page.
        withText(root(ShadowDialog.getLatestDialog()), "是").performClick();
        ShadowActivity.IntentForResult settings = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings screen is started for result with request code 1025.
        assertEquals(1025, settings.requestCode);
    }

    @Test
    public void aGameEntrysQrCodeHoldsItsAccount() throws Exception {
        PassMododel game = new PassMododel();
        game.title = "王者";
        game.zh = "player1";
        game.pass = "pw1";
        game.img = "cover.png";
        game.type = "游戏";
        // Saves the entry straight through LitePal so the grid opens with exactly this one tile.
        game.save();
        RecyclerView grid = games().findViewById(R.id.recyclerId);
        // zewm is the tile's QR button. The tap hands the entry to CodeEditActivity.
        grid.getChildAt(0).findViewById(R.id.zewm).performClick();
        idle();
        CodeEditActivity code = TestSupport.startNext(CodeEditActivity.class);

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.ivCode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the bitmap into ARGB ints so ZXing can read it. HybridBinarizer turns luminance
        // into black and white for QRCodeReader.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code carries the name, account and password in this exact text.
        assertEquals("游戏名称：王者，游戏账号：player1，游戏密码：pw1", text);
    }

    @Test
    public void withNoContentTheQrScreenSaysSoAndCloses() {
        // CodeEditActivity reads the static qrContent when it is created. Empty content gives the
        // 二维码错误！ toast and finishes the screen.
        QrCodeGenerator.qrContent = "";
        CodeEditActivity code = Robolectric.buildActivity(CodeEditActivity.class).setup().get();
        assertEquals("二维码错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isFinishing());
    }

    @Test
    public void savingTheQrCodeWritesAPngAndSharesIt() {
        grantStorage();
        // as on a device, the public Pictures folder lies in the external storage directory
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The content is set before the activity is built, because it is read during setup.
        QrCodeGenerator.qrContent = "游戏名称：王者，游戏账号：player1，游戏密码：pw1";
        CodeEditActivity code = Robolectric.buildActivity(CodeEditActivity.class).setup().get();
        code.findViewById(R.id.btnSave).performClick();
        TestSupport.idleUntil(() -> shadowOf(code).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(code).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent itself travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(App.getInstance().getPicturePath()).listFiles();
        // Exactly one non-empty .png file is expected in the app's picture folder, so the folder
        // must be empty beforehand.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        assertTrue(App.getInstance().getPicturePath().endsWith("/Pictures/密码管理"));
    }
}
