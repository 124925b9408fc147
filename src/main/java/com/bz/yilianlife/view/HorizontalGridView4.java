/*
 * Lays out a given GridView as one row whose columns are each about a quarter of the screen width,
 * so four items fill a screen. The grid's width covers all columns plus 1 px gaps, and NO_STRETCH
 * keeps the columns fixed.
 */
package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

public class HorizontalGridView4 extends GridView {

    public HorizontalGridView4(Context context) {
        super(context);
    }

    public HorizontalGridView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalGridView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置横向GridView
     */
    public void setHorizontalGridView(int itemsCount, GridView gridView) {
        // Three pixels are removed before dividing, matching the three 1 px gaps between four
        // columns on one screen.
        int hSpace = 3;
        int horizontalSpacing = 1;
        int columnsPerScreen = 4;
        // On a 1080 px screen, (1080 - 3) / 4 rounds down to 269, and 6 items give a grid 6 * 269
        // + 5 * 1 = 1619 px wide.
        int itemWidth = (getResources().getDisplayMetrics().widthPixels - hSpace) / columnsPerScreen;
        //设置宽度
        gridView.setLayoutParams(new LinearLayout.LayoutParams(itemsCount * itemWidth
                + (itemsCount - 1) * horizontalSpacing, LinearLayout.LayoutParams.FILL_PARENT));
        //设置ColumnWidth
        gridView.setColumnWidth(itemWidth);
        //水平间距
        gridView.setHorizontalSpacing(horizontalSpacing);
        //不拉伸列宽
        gridView.setStretchMode(GridView.NO_STRETCH);
        //设置列数
        gridView.setNumColumns(itemsCount);
    }
}
