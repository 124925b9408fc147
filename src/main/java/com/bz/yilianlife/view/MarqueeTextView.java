/*
 * Single-line TextView set up to scroll its text as a marquee, repeating without end unless
 * setMarqueeNum sets a limit.
 */
package com.bz.yilianlife.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *自定义无限循环滚动textview
 */

public class MarqueeTextView extends AppCompatTextView {
    private int marqueeNum = -1 ;
    public MarqueeTextView(Context context) {
        super(context);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttr();
    }

    public void setMarqueeNum(int marqueeNum) {
        this.marqueeNum = marqueeNum;
        // The field is read only by setAttr during construction, so a later limit takes effect
        // through this direct call.
        setMarqueeRepeatLimit(marqueeNum);
    }

    private void setAttr() {
        //设置Marquee
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //设置循环滚动的次数，-1为无限循环
        setMarqueeRepeatLimit(marqueeNum);
        //设置不换行
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        // Always reporting focus lets the marquee run without the view really holding focus, since
        // TextView scrolls a marquee only while focused or selected.
        return true;
    }
}
