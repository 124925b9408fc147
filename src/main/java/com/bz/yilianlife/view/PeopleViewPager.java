/*
 * ViewPager that takes over a gesture once the finger has moved a few pixels sideways, and leaves
 * it to its children until then.
 */
package com.bz.yilianlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * viewpager 滑动轮播问题
 */
public class PeopleViewPager extends ViewPager {
    private final float MINIMUM_DISTANCE = 3.f;
    private int distance;
    private float xPosition;

    public PeopleViewPager(Context context) {
        super(context);
        // The threshold is the int that JQUtils.dip2px returns for 3.
        distance = JQUtils.dip2px(context,MINIMUM_DISTANCE);
    }

    public PeopleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        distance = JQUtils.dip2px(context,MINIMUM_DISTANCE);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The down event is recorded and also passed on to ViewPager, so its own drag tracking
        // starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xPosition = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //水平位移小于阈值时不拦截
            if (Math.abs(event.getX() - xPosition) < distance) {
                return false;
            }else {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
