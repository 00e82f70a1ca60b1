package all.uqitew.management;

import static org.robolectric.Shadows.shadowOf;

import all.uqitew.management.ad.AdActivity;
import all.uqitew.management.ad.AdConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps for the tests and the start command. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Ads on, nothing known from the config server, no ad shown yet. */
    public static void resetAds() {
        AdConfig.adDisabled = false;
        AdConfig.adClosed = false;
        AdConfig.showSplash = true;
        AdConfig.adMode = 0;
        AdConfig.setAppName(null);
        AdConfig.setHuaweiConfig(null);
        AdConfig.setVivoConfig(null);
        AdConfig.setXiaomiConfig(null);
        AdConfig.setOppoConfig(null);
        AdConfig.setThreeConfig(null);
        AdActivity.isFirstShow = true;
        AdActivity.lastShowTime = 0L;
        AdActivity.adDelayMillis = 0L;
    }

    /** Ads closed by the config: every action runs at once. */
    public static void adsClosed() {
        resetAds();
        AdConfig.adClosed = true;
    }

    /** Ads on with a code id for this build's store (vivo). */
    public static void adsOn() {
        resetAds();
        AdConfig.setVivoConfig("888000002");
    }

    public static void idle() {
        // Runs only tasks already due; the looper clock does not move, so delayed posts stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills an account form (name, account, password) and taps its save button. */
    public static void fillAndSave(Activity form, String name, String account, String password) {
        ((EditText) form.findViewById(R.id.nameEdit)).setText(name);
        ((EditText) form.findViewById(R.id.accountEdit)).setText(account);
        ((EditText) form.findViewById(R.id.passwordEdit)).setText(password);
        form.findViewById(R.id.saveButton).performClick();
        idle();
    }

    /** Runs the main looper, its clock going on, until the condition holds (background work may be under way). */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time, before giving up.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advances the looper clock 100 ms per round, so delayed posts such as timers come
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A real sleep gives background threads, like network calls, time to post their
                // results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last round posted after the condition turned true.
        idle();
    }

    /** Starts the next activity the app asked for, through its whole start-up. */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        // Null means no start was requested; only the class name of the target is compared.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // Built from the app's own intent so its extras reach the new activity; setup runs it up
        // to resumed.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The shown texts under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    /** The first shown view with that text. */
    public static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), view -> {
            // contentEquals, since getText can be a styled CharSequence that equals() on a String
            // would reject.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                found.add(view);
            }
        });
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        // First match in depth-first order from the root.
        return found.get(0);
    }

    /** The title in the screen's top bar. */
    public static String title(View screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    private static void collect(View view, List<String> texts, java.util.function.Consumer<View> visitor) {
        // Invisible and gone views are skipped with their whole subtree, so only shown text
        // counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (visitor != null) {
            visitor.accept(view);
        }
        // Empty texts are left out of the list, though the visitor still saw the view.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, visitor);
            }
        }
    }
}
