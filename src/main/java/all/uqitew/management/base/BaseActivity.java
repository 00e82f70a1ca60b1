/*
 * Base for activities: onCreate sets the status-bar mode, plays the push-left transition, then
 * calls beforeSetContent, setContentView(getLayoutId()), ButterKnife.bind and initView, in that
 * order. finish plays the back transition, and onActivityResult routes request code 1025 to
 * onSystemPermissionBack. onDestroy unregisters from the default EventBus when registered and
 * cancels any dialogs held.
 */
package all.uqitew.management.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity
        extends com.qmuiteam.qmui.arch.b {

    /**
     * Set to this in onCreate, so subclasses can pass the activity from inside anonymous classes.
     */
    protected BaseActivity activity;

    private QMUITipDialog loadingDialog;

    private QMUITipDialog dialog;


    protected abstract int getLayoutId();

    protected boolean isStatusBarLight() {
        return true;
    }

    /**
     * Runs before setContentView, so it can act before the layout is inflated.
     */
    protected void beforeSetContent() {

    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showLoadingDialog(final String msg) {
        // Only the newest dialog is kept, so dismissLoadingDialog and onDestroy act on that one.
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);

        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected abstract void initView();

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }


    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so it replaces the default exit animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //状态在这里设置
        if (isStatusBarLight()) {
            //黑色
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            //白色
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContent();
        // beforeSetContent must already have run; initView comes after ButterKnife.bind so bound
        // views are set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The check lets subclasses that never registered skip unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }
}
