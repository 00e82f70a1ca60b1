/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra.
 * initView sets a page-finished hook and the title, then starts one of two loads. Each load asks
 * the server for a page URL. It falls back to a bundled HTML asset when the reply code is not 200
 * or the request fails. A loading dialog covers the wait and closes on completion or error.
 */
package all.uqitew.management.activty;

import all.uqitew.management.base.BaseActivity;
import all.uqitew.management.entity.ApiConfig;
import all.uqitew.management.entity.ChannelIdConfig;
import all.uqitew.management.entity.PolicyInfoModel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import k.f.i.p;
import k.f.i.r;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * type 0: 隐私政策
     * type 1: 用户协议
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0 (privacy policy); any value other than 0 shows the user
        // agreement.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to reach page
        // functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load, the page's setCompany and textModify functions receive the
                // company and app names from string resources, wrapped in single quotes; both
                // callbacks ignore the results.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onCloseClick);
    }

    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        // This umengid value and the fallback asset are the only differences from
        // loadUserAgreement.
        p request = p.n(ApiConfig.getPolicyInfo);
        request.d("umengid", "com.iazhh.oeanz.gh");
        request.d("channelId", ChannelIdConfig.getValue());
        ((r) request).b(PolicyInfoModel.class).to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                // Code 200 loads ApiConfig.baseUrl joined directly to the returned pageUrl, with
                // no separator added; any other code loads the bundled privacy_policy.html.
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable th) {
                System.out.println("onError: " + th.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                // The dialog is also closed here because a stream that ends in an error never
                // reaches onComplete.
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // onNext leaves the dialog open; it closes here once the stream ends normally.
                dismissLoadingDialog();
            }
        });
    }

    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        p request = p.n(ApiConfig.getPolicyInfo);
        // Same flow as loadPrivacyPolicy, but with the UserRule umengid and user_agreement.html as
        // the fallback.
        request.d("umengid", "com.iazhh.oeanz.gh.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());
        ((r) request).b(PolicyInfoModel.class).to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable th) {
                System.out.println("onError: " + th.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Bound to the top bar's left back button; closes the screen.
     */
    private void onCloseClick(View view) {
        finish();
    }
}
