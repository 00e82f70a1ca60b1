/*
 * Tests the password vault. PassActivity lists the entries of one type, named by its title extra,
 * and AddActivity adds or edits one entry. Entries are PassMododel rows stored through LitePal,
 * and the tests query them by their type column to check what was written. setUp closes ads so
 * that list and form actions finish right after a click and an idle. The tests find views by id,
 * or by their shown texts through TestSupport.
 */
package all.uqitew.management;

import static all.uqitew.management.TestSupport.fillAndSave;
import static all.uqitew.management.TestSupport.idle;
import static all.uqitew.management.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.uqitew.management.activty.AddActivity;
import all.uqitew.management.activty.PassActivity;
import all.uqitew.management.adapter.PassAdapter;
import all.uqitew.management.entity.PassMododel;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iazhh.oeanz.gh.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    @Before
    public void setUp() {
        TestSupport.adsClosed();
    }

    /**
     * Opens the list for one type straight from an intent. The controller is returned so a test
     * can pause and resume the same activity later.
     */
    private static ActivityController<PassActivity> pass(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassActivity.class).putExtra("title", title);
        ActivityController<PassActivity> controller = Robolectric.buildActivity(PassActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * The title extra picks the type the entry is saved under: saving from add("邮箱") gives a row
     * that saved("邮箱") finds.
     */
    private static AddActivity add(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddActivity.class).putExtra("title", title);
        return Robolectric.buildActivity(AddActivity.class, intent).setup().get();
    }

    /**
     * Returns every stored entry whose type column equals the argument, using a parameterised
     * LitePal query.
     */
    private static List<PassMododel> saved(String type) {
        return LitePal.where("type = ?", type).find(PassMododel.class);
    }

    private static RecyclerView list(PassActivity pass) {
        return pass.findViewById(R.id.recyclerId);
    }

    /**
     * Pausing and then resuming the same activity makes it read its list again, so entries saved
     * from other activities appear.
     */
    private static PassActivity reload(ActivityController<PassActivity> controller) {
        controller.pause().resume();
        idle();
        return controller.get();
    }

    @Test
    public void aHomeTileOpensItsEmptyListAndAddedEntriesAreListed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((RecyclerView) main.findViewById(R.id.list)).getChildAt(0).performClick();
        idle();
        PassActivity pass = TestSupport.startNext(PassActivity.class);
        assertEquals("常用密码", pass.getTitleText());
        assertTrue(texts(list(pass)).contains("暂无数据"));

        // A second list for the same type, opened directly, so that its controller can be reloaded
        // after the entries are added.
        ActivityController<PassActivity> controller = pass("常用密码");
        // The add button starts AddActivity. A successful save shows the "saved" toast and
        // finishes the form.
        controller.get().findViewById(R.id.buttonId).performClick();
        idle();
        AddActivity add = TestSupport.startNext(AddActivity.class);
        fillAndSave(add, "论坛", "me@example.com", "secret1");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The second entry is saved from a form built directly rather than from the list's button.
        // It still lands in the same type.
        fillAndSave(add("常用密码"), "网盘", "user2", "secret2");

        List<String> shown = texts(list(reload(controller)));
        assertTrue(shown.toString(), shown.contains("论坛") && shown.contains("网盘"));
        // Each row shows its account and password after the "account:" and "password:" labels.
        assertTrue(shown.contains("账号：user2") && shown.contains("密码：secret2"));
    }

    @Test
    public void anEmptyAccountOrNameSavesNothing() {
        AddActivity add = add("常用密码");
        // An empty account is refused first, then an empty name. After both attempts, no row
        // exists for the type.
        fillAndSave(add, "论坛", "", "secret");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        fillAndSave(add, "", "me", "secret");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(saved("常用密码").isEmpty());
    }

    @Test
    public void anEntryIsEditedInPlace() {
        fillAndSave(add("邮箱"), "工作邮箱", "me@work", "old");
        // Tapping the row opens the form already filled with that entry. Saving then changes that
        // entry's password instead of adding a second row, so exactly one row remains.
        list(pass("邮箱").get()).getChildAt(0).performClick();
        idle();
        AddActivity edit = TestSupport.startNext(AddActivity.class);
        assertEquals("me@work", ((EditText) edit.findViewById(R.id.accountEdit)).getText().toString());
        assertEquals("old", ((EditText) edit.findViewById(R.id.passwordEdit)).getText().toString());
        fillAndSave(edit, "工作邮箱", "me@work", "newpass");

        List<PassMododel> rows = saved("邮箱");
        assertEquals(1, rows.size());
        assertEquals("newpass", rows.get(0).pass);
    }

    @Test
    public void aRowReusedForAnEntryWithAPasswordShowsItAgain() {
        // Binds the rows by hand to check that a recycled holder does not keep a hidden state. An
        // empty password hides the pass view. Binding an entry with a password onto the same
        // holder shows the pass view and its copy button again.
        PassActivity pass = pass("邮箱").get();
        PassAdapter adapter = pass.getPrimaryAdapter();
        PassMododel without = new PassMododel();
        without.zh = "a";
        without.pass = "";
        PassMododel with = new PassMododel();
        with.zh = "b";
        with.pass = "pw";
        adapter.setList(java.util.Arrays.asList(without, with));
        // Creates a single holder with view type 0 and binds both positions to it in turn, which
        // is what a scrolling list does when it reuses a row.
        BaseViewHolder row = adapter.onCreateViewHolder(list(pass), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.getView(R.id.pass).getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.pass).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.qibcopy2).getVisibility());
    }

    @Test
    public void theCopyButtonsCopyTheAccountAndThePassword() {
        fillAndSave(add("网站"), "购物网站", "buyer", "pw123");
        // The first row of the freshly opened list. Its first copy button puts the account on the
        // clipboard, and the second puts the password there.
        View row = list(pass("网站").get()).getChildAt(0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        row.findViewById(R.id.qibcopy).performClick();
        assertEquals("buyer", clipboard.getText().toString());
        row.findViewById(R.id.qibcopy2).performClick();
        assertEquals("pw123", clipboard.getText().toString());
    }

    @Test
    public void idCardsAndBankCardsHaveNoPasswordAndTheirOwnLabels() {
        // Each case holds a type title, then two labels the form must show: the ID-document number
        // and name, then the card number and bank name. For both types the password field is
        // hidden.
        String[][] cases = {{"证件", "证件账号", "证件名称"}, {"银行卡号", "卡号", "银行名称"}};
        for (String[] c : cases) {
            AddActivity add = add(c[0]);
            assertEquals(View.GONE, add.findViewById(R.id.passwordEdit).getVisibility());
            assertTrue(texts(add.findViewById(android.R.id.content)).containsAll(
                    java.util.Arrays.asList(c[1], c[2])));
        }
    }
}
