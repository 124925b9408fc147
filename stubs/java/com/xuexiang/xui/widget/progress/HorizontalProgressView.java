// Stand-in for the XUI library (com.xuexiang.xui), written from this app's calls.
package com.xuexiang.xui.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal progress bar; the app only binds it from a layout and never sets progress. */
public class HorizontalProgressView extends View {

    public HorizontalProgressView(Context context) {
        super(context);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
