/*
 * A FrameLayout that is always square, because its height is measured from its width.
 */
package com.bz.yilianlife.jingang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(Context context) {
        super(context);
    }

    /**
     * heightMeasureSpec is ignored, so an exact width of 300px gives a 300 by 300 layout; the
     * height also takes on the width's measure mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度使用宽度的测量规格
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
