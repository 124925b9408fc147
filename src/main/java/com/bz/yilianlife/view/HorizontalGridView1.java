/*
 * Configures a given GridView as a single row: each item becomes a column one screen-width wide,
 * the grid's width covers every column plus 1 px gaps, and stretching is turned off so columns
 * keep that width. The screen width comes from this view's resources, while the layout changes go
 * to the GridView passed in, which need not be this view.
 */
package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

public class HorizontalGridView1 extends GridView {

    public HorizontalGridView1(Context context) {
        super(context);
    }

    public HorizontalGridView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalGridView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置横向GridView
     */
    public void setHorizontalGridView(int itemsCount, GridView gridView) {
        int hSpace = 0;
        // The total width for 3 items on a 1080 px screen is 3 * 1080 + 2 * 1 = 3242 px. With 0
        // items it is -1, which is the value of LayoutParams.MATCH_PARENT.
        int horizontalSpacing = 1;
        int columnsPerScreen = 1;
        // With hSpace 0 and one column per screen, each item is the full screen width. On a
        // 1080 px screen, itemWidth is 1080.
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
