/*
 * Spinner that reports the last position passed to setSelection from getSelectedItemPosition.
 */
package com.bz.yilianlife.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MySpinner extends androidx.appcompat.widget.AppCompatSpinner {
    /**
     * This stays -1 until setSelection is first called, even if the adapter already shows an item.
     */
    private int currSelect = -1;

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        currSelect = position;
        super.setSelection(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        currSelect = position;
        super.setSelection(position, animate);
    }

    @Override
    public int getSelectedItemPosition() {
        return currSelect;
    }
}
