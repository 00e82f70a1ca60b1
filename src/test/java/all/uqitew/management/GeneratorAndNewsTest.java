/*
 * Tests two tabs of MainActivity. On the password generator they check the type buttons, the
 * length counter with its lower bound, and copying the result. On the news tab they check that a
 * list item opens ArticleDetailActivity with its title and a cleaned page. A new MainActivity is
 * built for each test, with ads closed so taps act directly.
 */
package all.uqitew.management;

import static all.uqitew.management.TestSupport.idle;
import static all.uqitew.management.TestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.uqitew.management.activty.ArticleDetailActivity;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.iazhh.oeanz.gh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GeneratorAndNewsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.adsClosed();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the news list's pictures are on the web: no fetching here
        Glide.with(main).pauseAllRequests();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void thePasswordGeneratorMakesAndCopiesPasswordsOfTheChosenTypeAndLength() {
        // By default type qib1 is selected and the length is 8. Copying before any password is
        // made only gives a toast.
        assertTrue(main.findViewById(R.id.qib1).isSelected());
        assertEquals("8", text(R.id.tv_count));
        tap(R.id.qib_copy);
        assertEquals("没有可以复制的密码", ShadowToast.getTextOfLatestToast());

        tap(R.id.qib_create);
        // Type qib1 gives digits only, as many as the counter shows.
        assertTrue(text(R.id.tv_result).matches("[0-9]{8}"));
        // The plus button raises the length from 8 to 9. The next two passwords are 9 characters
        // long.
        tap(R.id.qib_plus);
        tap(R.id.qib2);
        // Type buttons are exclusive, so picking qib2 deselects qib1.
        assertTrue(main.findViewById(R.id.qib2).isSelected() && !main.findViewById(R.id.qib1).isSelected());
        tap(R.id.qib_create);
        assertTrue(text(R.id.tv_result).matches("[a-zA-Z]{9}"));
        tap(R.id.qib3);
        tap(R.id.qib_create);
        // qib3 mixes letters and digits.
        assertTrue(text(R.id.tv_result).matches("[a-zA-Z0-9]{9}"));

        tap(R.id.qib_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the password shown in tv_result on the clipboard.
        assertEquals(text(R.id.tv_result), clipboard.getText().toString());
    }

    @Test
    public void theLengthStopsAtTwo() {
        // Six minus taps bring the length from 8 down to 2.
        for (int i = 0; i < 6; i++) {
            tap(R.id.qib_minus);
        }
        assertEquals("2", text(R.id.tv_count));
        // A seventh tap is refused with a toast, and the counter stays at 2.
        tap(R.id.qib_minus);
        assertEquals("密码长度最小为2", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(R.id.tv_count));
        tap(R.id.qib_create);
        // The generated password follows the counter, so it has 2 characters.
        assertEquals(2, text(R.id.tv_result).length());
    }

    @Test
    public void theNewsListOpensACleanedArticle() {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        idle();
        RecyclerView list = main.findViewById(R.id.list);
        // The list is expected to hold 15 items.
        assertEquals(15, list.getAdapter().getItemCount());
        // The title is read before the click so it can be compared with the article screen's
        // title.
        String firstTitle = ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString();
        list.getChildAt(0).performClick();
        idle();

        ArticleDetailActivity article = TestSupport.startNext(ArticleDetailActivity.class);
        assertEquals(firstTitle, title(article.getWindow().getDecorView()));
        ShadowWebView webView = shadowOf((WebView) article.findViewById(R.id.webView));
        // The page arrives through loadDataWithBaseURL, so the test waits for that call and then
        // reads its HTML.
        TestSupport.idleUntil(() -> webView.getLastLoadDataWithBaseURL() != null);
        String html = webView.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<a>相关阅读</a>") && html.contains("游戏账号"));
        // The cleaned HTML keeps 相关阅读 as a bare anchor and keeps the body text. It has no href, no
        // reply-read block and no 举报/反馈 text.
        assertFalse(html.contains("href") || html.contains("reply-read") || html.contains("举报/反馈"));
    }
}
