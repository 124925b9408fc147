package com.bz.yilianlife.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture (and background) is clipped to a rounded rectangle, 8dp corners by
 * default. Subclasses pick other corners through setCornerRadii, or a circle through
 * setClipCircle.
 */
public class RoundAngleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float[] radii;
    private boolean clipCircle;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float r = dp(8);
        radii = new float[]{r, r, r, r, r, r, r, r};
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Corner radii in px, clockwise from top-left: tl, tr, br, bl. */
    protected void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        clipCircle = false;
        invalidate();
    }

    /** Clips to the largest circle centred in the view instead of a rounded rectangle. */
    protected void setClipCircle(boolean circle) {
        clipCircle = circle;
        invalidate();
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        if (clipCircle) {
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            bounds.set(0, 0, w, h);
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            super.draw(canvas);
            return;
        }
        updatePath(w, h);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
