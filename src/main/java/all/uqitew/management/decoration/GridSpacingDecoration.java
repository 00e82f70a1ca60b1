/*
 * Gives each grid cell left and right offsets from its column so that spacing is split evenly
 * across spanCount columns, and a top offset for every row after the first.
 */
package all.uqitew.management.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 间隔的装饰类
 */

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount, spacing, topSpacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        //  间隔
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view的位置。
        int position = parent.getChildAdapterPosition(view);
        //求出列号
        int column = position % spanCount;
        //每一列的左边距 = 列号*((1f/spanCount)*间隔距离)
        //每一列的右边距 = 间隔距离-（列号+1）*((1f/spanCount)*间隔距离)
        //第一行以外的上边距 = 顶部间隔距离
        outRect.left = column * spacing / spanCount;
        // Example with spanCount 3 and spacing 30: column 0 gets 0/20, column 1 gets 10/10, column
        // 2 gets 20/0, so every gap between neighbours is 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Positions 0..spanCount-1 form the first row and keep a top offset of 0.
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
