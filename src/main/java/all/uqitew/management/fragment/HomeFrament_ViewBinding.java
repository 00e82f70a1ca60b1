/*
 * Connects HomeFrament's views after inflation: it assigns the list and fl fields from the source
 * view and routes clicks on iv1 to onClick. Each lookup throws during construction if its id is
 * missing from the layout. The debouncing listener ignores repeated clicks that arrive in the same
 * frame.
 */
package all.uqitew.management.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iazhh.oeanz.gh.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
