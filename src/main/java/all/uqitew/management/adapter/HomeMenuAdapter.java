/*
 * Binds a list of Integer drawable resource IDs to item_home rows, setting each ID as the image of
 * the row's img view.
 */
package all.uqitew.management.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iazhh.oeanz.gh.R;

/**
 * 自定义适配器
 */
public class HomeMenuAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HomeMenuAdapter() {
        super(R.layout.item_home);
    }


    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.img, item);
    }
}
