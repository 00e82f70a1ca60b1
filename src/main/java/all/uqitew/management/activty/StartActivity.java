/*
 * Entry screen that forwards to LauncherActivity, sometimes only after the agreement dialog has
 * been answered.
 */
package all.uqitew.management.activty;

import all.uqitew.management.base.BaseActivity;
import all.uqitew.management.view.AgreementDialog;

import android.content.Intent;

import com.iazhh.oeanz.gh.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        // showIfNeeded returns whether it showed the dialog. When it did, navigation waits for the
        // listener: agreeing opens LauncherActivity, and disagreeing just closes this screen.
        boolean dialogShown = AgreementDialog.showIfNeeded(this, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        // No dialog was shown, so go straight to LauncherActivity.
        if (!dialogShown) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
