/*
 * Shows one article passed in as a DataModel. The title goes to the top bar, and the HTML text
 * that RandomUtil.readAssetText returns for model.content is cleaned on a worker thread before it
 * loads into the WebView. Launch it through start, which stores the model under the "model" extra
 * that initView reads back. A loading dialog stays up while the cleaning runs and is dismissed on
 * the main thread just before the page loads.
 */
package all.uqitew.management.activty;

import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.entity.DataModel;
import all.uqitew.management.util.RandomUtil;
import all.uqitew.management.view.ProgressWebView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        // Throws if the intent carries no "model" extra; callers are expected to launch through
        // start.
        topBar.setTitle(model.title);
        loadArticleHtml(RandomUtil.readAssetText(model.content));
    }

    /**
     * Jsoup parsing and all edits run off the main thread. Only the final WebView call is posted
     * back, because views must be touched on the UI thread.
     */
    private void loadArticleHtml(String content) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(content);
                Elements imgElements = doc.getElementsByTag("img");
                //设置img
                for (Element element : imgElements) {
                    // Inline styles are dropped so that fixed pixel sizes cannot override the 100%
                    // width, letting images fit the screen.
                    element.removeAttr("style");
                    element.attr("width", "100%").attr("height", "auto");
                }
                //关闭所有的连接事件
                Elements links = doc.getElementsByTag("a");// <a></a>标签
                for (Element link : links) {
                    // With no href the anchors stay as plain text, so a tap does not navigate the
                    // WebView away from the article.
                    link.removeAttr("href");
                }

                Elements removeDiv = doc.getElementsByClass("reply-read");
                if(removeDiv != null){
                    removeDiv.remove();
                }

                String parseInfo = doc.html();
                String text = (parseInfo.contains("举报/反馈")) ? parseInfo.replace("举报/反馈", "") : parseInfo;

                // Posting through a view runs the block on the main thread, where both the dialog
                // and the WebView must be used.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    private void onBackClicked(View view) {
        finish();
    }
}
