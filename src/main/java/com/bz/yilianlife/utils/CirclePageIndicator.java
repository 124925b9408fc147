/*
 * Acts as the bound ViewPager's page listener and keeps currentPage and pageOffset from its
 * callbacks. onDraw lays out grey dots from the adapter's count. It draws the green dot
 * currentPage + pageOffset steps from the first, so during a swipe it sits between two dots. Each
 * callback is then passed on to the listener given through setOnPageChangeListener. setViewPager
 * moves the page listener and adapter observer from the old pager to the new one. The adapter is
 * read only when binding, so an adapter set on the pager later is not observed.
 */
package com.bz.yilianlife.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of small dots, one per page of the bound ViewPager, centred horizontally. The dot of the
 * current page is filled green and follows the finger while the pager is swiped; it also
 * redraws when the pager's adapter changes its page count.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp radius and an 8dp gap between dot edges, in pixels.
     */
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float pageOffset;
    /**
     * Re-measures on any adapter change, since the wanted width depends on the page count.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
        pageFill.setStyle(Paint.Style.FILL);
        pageFill.setColor(Color.parseColor("#D8D8D8"));
        selectedFill.setStyle(Paint.Style.FILL);
        selectedFill.setColor(Color.parseColor("#00C677"));
    }

    /**
     * Zero with no pager or no adapter; onDraw then draws nothing and onMeasure asks only for
     * padding and one pixel.
     */
    private int pageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // Dot centres are one diameter plus the gap apart: at density 2, 12 + 16 = 28 px.
        float step = radius * 2 + gap;
        float totalWidth = count * radius * 2 + (count - 1) * gap;
        // Centres the row inside the padding; adding radius moves from the row's left edge to the
        // first centre. With 3 pages at density 2, totalWidth is 36 + 32 = 68, so in a 200px view
        // without padding startX is 66 + 6 = 72.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, pageFill);
        }
        // Halfway from page 0 to page 1 (offset 0.5), the green dot is at 72 + 0.5 * 28 = 86 in
        // the example above.
        float selectedX = startX + (currentPage + pageOffset) * step;
        canvas.drawCircle(selectedX, cy, radius, selectedFill);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // The extra pixel covers the truncation of the int cast; max stops a zero page count from
        // subtracting a gap.
        int wantedWidth = (int) (getPaddingLeft() + getPaddingRight() + count * radius * 2 + Math.max(0, count - 1) * gap + 1);
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 1);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager is ignored, so the listener and observer are never added twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
            observedAdapter = null;
        }
        viewPager = view;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            observedAdapter = viewPager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerDataSetObserver(adapterObserver);
            }
            currentPage = viewPager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Throws instead of moving a dot with no pager to follow.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // During a drag pageOffset is nonzero and onPageScrolled positions the dot; setting
        // currentPage here would snap it before the scroll ends.
        if (pageOffset == 0) {
            currentPage = position;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When scrolling stops, the dot settles on the pager's current item with no offset, which
        // clears any fraction left from the last onPageScrolled.
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            currentPage = viewPager.getCurrentItem();
            pageOffset = 0;
            invalidate();
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
