/*
 * Draws every entry on one baseline, starting at offset with gap after each. It then moves offset
 * left by step and asks for another animation frame, so the text moves about one dp per frame.
 * totalWidth is the distance the run must travel: once offset drops below -totalWidth the run has
 * left the left edge, and offset jumps back to the view's width. While the view is not shown no
 * new frame is requested, so scrolling pauses.
 */
package com.bz.yilianlife.jingang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of entries scrolling from right to left without end, e.g. the names of members who
 * just joined. Entry i is drawn in colour colorIds[i % size] (colour resource ids); the run of
 * entries starts again once it has passed the left edge.
 */
public class MarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    /**
     * gap is 30dp between entries and step is 1dp per frame, both converted to pixels by screen
     * density.
     */
    private final float gap;
    private final float step;
    private float offset;
    private float totalWidth;
    private boolean scrolling;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Text size uses scaledDensity, so it follows the user's font-size setting, while gap and
        // step do not.
        paint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.parseColor("#333333"));
        gap = 30 * density;
        step = 1 * density;
    }

    /** Shows the entries (copied) in the given colours and starts scrolling them. */
    public void setDataAndScroll(List<String> data, List<Integer> colorIds) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        colors.clear();
        if (colorIds != null) {
            for (Integer id : colorIds) {
                colors.add(ContextCompat.getColor(getContext(), id));
            }
        }
        totalWidth = 0;
        for (String item : items) {
            // Uses the same paint and gap as onDraw, so this sum matches the drawn run. At density
            // 3 the gap is 90px; entries 100px and 60px wide give 340.
            totalWidth += paint.measureText(item == null ? "" : item) + gap;
        }
        // Starting at the current width puts the first entry just past the right edge; before
        // layout the width is 0, so the run starts at the left edge.
        offset = getWidth();
        scrolling = !items.isEmpty();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int wanted = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for the whole run's width only when the parent leaves the width open.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) totalWidth + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the text box inside the padding; subtracting ascent, which is negative, moves
        // from the box top down to the baseline.
        float baseline = getPaddingTop() + (contentHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        float x = offset;
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i) == null ? "" : items.get(i);
            if (!colors.isEmpty()) {
                // Colours cycle: with 2 colours, entries 0, 2 and 4 share the first. With an empty
                // colour list the paint keeps its current colour.
                paint.setColor(colors.get(i % colors.size()));
            }
            canvas.drawText(item, x, baseline, paint);
            x += paint.measureText(item) + gap;
        }
        if (scrolling && isShown()) {
            offset -= step;
            // With width 1080 and totalWidth 340, offset runs from 1080 to just below -340, then
            // goes back to 1080.
            if (offset < -totalWidth) {
                offset = getWidth();
            }
            postInvalidateOnAnimation();
        }
    }
}
