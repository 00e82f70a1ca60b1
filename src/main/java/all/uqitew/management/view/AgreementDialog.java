package all.uqitew.management.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The first-run dialog asking the user to accept the user agreement and the privacy policy; the
 * answer "agree" is remembered.
 */
public final class AgreementDialog {
    private static final String PREFS = "agreement";
    private static final String KEY_AGREED = "agreed";

    private AgreementDialog() {
    }

    /**
     * Shows the dialog unless the user agreed before.
     *
     * @return true when the dialog was shown
     */
    public static boolean showIfNeeded(Activity activity, AgreementListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        // Neither back nor a touch outside closes it, so the user has to pick one of the two
        // actions.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name)
                        + "！请您阅读并同意《用户协议》和《隐私政策》后开始使用。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    // Disagreeing is not stored, so the dialog comes back on the next call.
                    dialog.dismiss();
                    listener.onDisagree();
                })
                .addAction("同意", (dialog, index) -> {
                    // Stored before the listener runs, so code started from onAgree() already sees
                    // the agreement.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    listener.onAgree();
                })
                .show();
        return true;
    }

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }
}
