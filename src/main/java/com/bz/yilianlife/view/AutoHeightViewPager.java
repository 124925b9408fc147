package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager whose height follows the page being shown, for pagers inside a scrolling layout
 * (where a plain ViewPager would get no height). The measured height of every page is kept by
 * position; updateHeight(position) switches to that page's height. A height fixed in the layout
 * is left alone.
 */
public class AutoHeightViewPager extends ViewPager {

    private final List<Integer> heights = new ArrayList<>();
    private int heightPosition;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts a fresh height list for count pages, showing the current page's height. */
    public void initIndexList(int count) {
        heights.clear();
        for (int i = 0; i < count; i++) {
            heights.add(0);
        }
        heightPosition = getCurrentItem();
        requestLayout();
    }

    /** Sizes the pager to the page at position (call it when that page is selected). */
    public void updateHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int pageWidth = width - getPaddingLeft() - getPaddingRight();
        if (pageWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A first pass lets the pager add the pages it needs (fragment pages appear here).
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY);
        // AT_MOST with a huge limit lets pages wrap their content (GridViews then measure every row).
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        int tallest = 0;
        int current = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp != null && lp.isDecor) continue;
            child.measure(childWidthSpec, childHeightSpec);
            int h = child.getMeasuredHeight();
            tallest = Math.max(tallest, h);
            if (child.getWidth() > 0) {
                // Pages are laid out side by side, one page width (plus margin) apart.
                int position = Math.round((child.getLeft() - getPaddingLeft()) / (float) (pageWidth + getPageMargin()));
                if (position >= 0 && position < heights.size()) {
                    heights.set(position, h);
                }
                if (position == heightPosition) {
                    current = h;
                }
            }
        }
        int target;
        if (current >= 0) {
            target = current;
        } else if (heightPosition >= 0 && heightPosition < heights.size() && heights.get(heightPosition) > 0) {
            target = heights.get(heightPosition);
        } else {
            target = tallest;
        }
        int height = target + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
