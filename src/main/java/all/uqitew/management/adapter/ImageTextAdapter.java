/*
 * Shows PassMododel items in item_yx rows: Glide loads each item's img into the iv ImageView, and
 * the item's title goes into the tv text view.
 */
package all.uqitew.management.adapter;

import all.uqitew.management.entity.PassMododel;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iazhh.oeanz.gh.R;

/**
 * 自定义适配器
 */
public class ImageTextAdapter extends BaseQuickAdapter<PassMododel, BaseViewHolder> {

    public ImageTextAdapter() {
        super(R.layout.item_yx);
    }


    @Override
    protected void convert(BaseViewHolder holder, PassMododel item) {
        // Glide is bound to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(getContext())
                .load(item.img)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv, item.title);
    }
}
