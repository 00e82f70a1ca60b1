/*
 * P() stores the host activity and context, inflates getLayoutId without a parent, binds views and
 * runs initView. The a0 override calls lazyLoad only while firstLoad is still set.
 * showLoadingDialog shows an info tip that removes itself one second later through the given view.
 * onDestroy unregisters from the default EventBus when registered and cancels held dialogs.
 */
package all.uqitew.management.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for fragments: inflates getLayoutId(), binds views, calls initView(), and runs lazyLoad()
 * once per fragment instance.
 */
public abstract class BaseFragment
        extends QMUIFragment {


    /**
     * Kept on the fragment rather than the view, so a view recreated later for the same instance
     * does not run lazyLoad again.
     */
    private boolean firstLoad = true;

    protected Context context;
    protected FragmentActivity activity;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog dialog;


    // 关闭正在显示的提示框
    private void dismissLoadingDialog() {
        // Copied to a local so the null check, isShowing and dismiss all use one reference.
        QMUITipDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * context and activity are captured here, so subclasses can use them in initView() but not
     * before this runs.
     */
    @Override
    protected View P() {
        activity = getActivity();
        context = getContext();

        // With a null parent, the root's layout_* attributes from the XML are not applied.
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    protected void a0(View view) {
        // super runs first; lazyLoad follows only on the first call.
        super.a0(view);

        if (firstLoad) {
            // 只在第一次创建视图时加载
            lazyLoad();

            firstLoad = false;
        }
    }

    protected void lazyLoad() {
    }


    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void showLoadingDialog(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);

        loadingDialog = builder.create();
        loadingDialog.show();

        // The posted task runs 1000 ms later and dismisses whichever loadingDialog is current
        // then, only if it is showing.
        view.postDelayed(() -> dismissLoadingDialog(), 1000);
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // Cancelled after super.onDestroy, and both fields are cleared so no dialog stays
        // referenced.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }

    }
}
