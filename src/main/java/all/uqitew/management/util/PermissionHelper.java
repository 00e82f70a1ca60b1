/*
 * Requests runtime permissions through k_2 and handles the outcome in an anonymous e_2 callback:
 * when a is called with its flag true, the optional Callback runs; otherwise, and whenever b is
 * called, a dialog offers to go and authorise. dialogShown lives on that callback object, so the
 * dialog appears at most once per requestPermissions call.
 */
package all.uqitew.management.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import g.c.a.e_2;
import g.c.a.k_2;

import java.util.List;

/**
 * 权限申请助手类
 */
public class PermissionHelper {
    /**
     * 请求权限
     *
     * @param activity    Activity
     * @param callback    请求权限成功后的回调
     * @param permissions 请求的权限
     */
    public static void requestPermissions(Activity activity, Callback callback, String... permissions) {
        k_2 request = k_2.j(activity);
        request.e(permissions);
        request.f(new e_2() {
            boolean dialogShown = false;

            @Override
            public void a(List<String> granted, boolean allGranted) {
                if (allGranted) {
                    // callback may be null when the caller only needs the request made.
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    if (!dialogShown) {
                        showPermissionDialog(activity, granted);
                        dialogShown = true;
                    }
                }
            }

            @Override
            public void b(List<String> denied, boolean never) {
                if (!dialogShown) {
                    showPermissionDialog(activity, denied);
                    dialogShown = true;
                }
            }
        });
    }

    /**
     * 显示权限请求对话框
     *
     * @param activity    Activity
     * @param permissions 被拒绝的权限列表
     */
    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        // 否 only dismisses; nothing is requested again and Callback is not called.
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            // 是 dismisses first, then passes the activity and the same permission list to k_2.h.
            k_2.h(activity, permissions);
        });
        builder.show();
    }

    /*权限申请回调*/
    public interface Callback {
        /*权限全部授予时调用*/
        void onGranted();
    }
}
