/*
 * Draws its text itself on each frame at a horizontal offset that drops by a fixed pixel step, so
 * the text moves left, and jumps back to the right edge once it has fully left. initScrollTextView
 * must run first; until then onDraw falls back to normal TextView drawing. Each frame drawn while
 * scrolling and shown schedules the next one with postInvalidateOnAnimation, and attaching to a
 * window redraws to restart that chain.
 */
package com.bz.yilianlife.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line notice that scrolls its text from right to left without end, whether or not it has
 * focus. initScrollTextView sets the text and speed (dp per frame); starScroll starts it.
 */
public class MarqueeTextView extends AppCompatTextView {

    private String scrollText = "";
    private float textWidth;
    private float stepPx;
    /**
     * Left edge of the text in view pixels, reduced by stepPx each frame.
     */
    private float x;
    private int screenWidth;
    private boolean initialized;
    private boolean scrolling;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the text to scroll and its speed; the text starts just past the right edge. */
    public void initScrollTextView(WindowManager windowManager, String text, float speed) {
        scrollText = text == null ? "" : text;
        setText(scrollText);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The speed is given in dp per frame: a speed of 2 on a density-3 screen moves 6 px per
        // frame.
        stepPx = speed * getResources().getDisplayMetrics().density;
        textWidth = getPaint().measureText(scrollText);
        // Before layout getWidth is 0, so the screen width serves as the start position.
        x = getWidth() > 0 ? getWidth() : screenWidth;
        initialized = true;
        invalidate();
    }

    public void starScroll() {
        scrolling = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!initialized) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the text's ascent-to-descent box inside the padded height; subtracting the
        // negative ascent turns that top into a baseline.
        float baseline = getPaddingTop() + (contentHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        canvas.drawText(scrollText, x, baseline, paint);
        if (scrolling && isShown()) {
            x -= stepPx;
            // The text wraps only after it has completely left: with textWidth 200, that happens
            // once x reaches -201.
            if (x < -textWidth) {
                x = getWidth() > 0 ? getWidth() : screenWidth;
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            invalidate();
        }
    }
}
