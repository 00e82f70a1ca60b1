/*
 * Fills item_tab3 rows from DataModel items: the image and title come from the item, while the
 * date and count shown are produced at bind time and are not read from the item.
 */
package all.uqitew.management.adapter;

import all.uqitew.management.entity.DataModel;
import all.uqitew.management.util.RandomUtil;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iazhh.oeanz.gh.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义适配器
 */
public class TabDataAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public TabDataAdapter() {
        super(R.layout.item_tab3);
    }


    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // The launcher icon shows while the image loads.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.title);
        // The date is the current day at bind time, in year/month/day form.
        holder.setText(R.id.date, new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        // A new count in 1000..2999 is drawn on every bind, so a rebound row can show a different
        // number each time.
        holder.setText(R.id.count, RandomUtil.randomInt(1000, 3000) + "");
    }
}
