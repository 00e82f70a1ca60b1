/*
 * Fills the activity's three view fields from the inflated layout by ID. Each lookup throws if the
 * view is missing or has another type, so the layout must contain topbar, webView and bannerView.
 */
package all.uqitew.management.activty;

import all.uqitew.management.view.ProgressWebView;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        super();
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topBar\'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field \'webView\'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field \'bannerView\'", ViewGroup.class);
    }

    /**
     * Nothing is released here, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
