/*
 * Keeps the one Application object in a static field, so static helpers such as copyToClipboard
 * can reach a Context without being given one. MultiDex is installed as soon as the base context
 * is attached. onCreate stores the instance first, then runs the remaining setup calls, including
 * LitePal, NetworkInitializer and Umeng pre-initialization with the configured app key and channel
 * string.
 */
package all.uqitew.management;

import all.uqitew.management.ad.AdConfig;
import all.uqitew.management.util.NetworkInitializer;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.e_2;
import com.quexin.pickmedialib.r;
import com.umeng.commonsdk.UMConfigure;

import g.c.a.k_2;

import com.iazhh.oeanz.gh.R;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set only in onCreate, so getInstance returns null and copyToClipboard fails if either is
     * used before then.
     */
    private static App instance;

    public static void copyToClipboard(String text){
        ClipboardManager clipboard = (ClipboardManager) instance.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        Toast.makeText(instance,"已经复制",Toast.LENGTH_LONG).show();
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns the public Pictures directory with the app_name string added as a last segment, for
     * example ".../Pictures/" followed by that name.
     */
    public String getPicturePath() {
        String path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(r.b(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        k_2.g(true);
        LitePal.initialize(this);
        e_2.d(this);
        NetworkInitializer.init(this);

        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
