/*
 * Binds Tab2Frament's top bar, three type buttons, count and result texts, and ad container, and
 * routes clicks from seven views to the single click method. Each type button is both a field and
 * a click source, so it is found once, cast to QMUIAlphaImageButton and then given its listener.
 * The create, plus, minus and copy buttons have no field and reach the fragment only as the view
 * passed to click, which is why handleViewAction compares ids. Every lookup throws while binding
 * when the layout lacks the id.
 */
package all.uqitew.management.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iazhh.oeanz.gh.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // castView checks the found view against the requested class and throws with the field
        // description when it is a different type.
        View view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'click'");
        target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        // The listener is debounced, so a second tap in the same frame does not call click again
        // and cause a second showAd call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'click'");
        target.qib2 = Utils.castView(view2, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'click'");
        target.qib3 = Utils.castView(view3, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        // From here on, the views are click-only and no target field is assigned for them.
        View view4 = Utils.findRequiredView(source, R.id.qib_create, "method 'click'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.qib_plus, "method 'click'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.qib_minus, "method 'click'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.qib_copy, "method 'click'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
