package all.uqitew.management.adapter;

import all.uqitew.management.entity.PassMododel;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iazhh.oeanz.gh.R;

/**
 * 自定义适配器
 */
public class PassAdapter extends BaseQuickAdapter<PassMododel, BaseViewHolder> {

    public PassAdapter() {
        super(R.layout.item_pass);
    }


    @Override
    protected void convert(BaseViewHolder holder, PassMododel item) {
        holder.setText(R.id.title, item.title);
        // The password row and its copy control are hidden when pass is empty and shown again
        // otherwise, so a recycled row that was hidden comes back.
        holder.setText(R.id.zh, "账号：" + item.zh);
        if (TextUtils.isEmpty(item.pass)) {
            // Both views are hidden together so no copy action is shown without a password to
            // copy.
            holder.setGone(R.id.pass, true);
            holder.setGone(R.id.qibcopy2, true);
        } else {
            holder.setGone(R.id.pass, false);
            holder.setGone(R.id.qibcopy2, false);
            holder.setText(R.id.pass, "密码：" + item.pass);
        }

    }
}
