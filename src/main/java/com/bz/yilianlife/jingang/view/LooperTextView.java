/*
 * Two stacked TextViews take turns. showing holds the current tip, while incoming is filled with
 * the next tip, placed one view-height lower and slid up as showing slides out above. When the
 * slide ends, showing takes the new text and returns to its place and incoming is hidden, so only
 * showing rests on screen. flipTask reposts itself every INTERVAL while running is true. Only
 * restart sets running, and it needs more than one tip and an attached view; detaching clears it.
 */
package com.bz.yilianlife.jingang.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical news ticker: shows one line of the tip list at a time and every few seconds slides the
 * next line up into place, looping. Tapping reports the position of the line on screen.
 */
public class LooperTextView extends FrameLayout {

    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 400;

    private final List<String> tips = new ArrayList<>();
    private final TextView showing;
    private final TextView incoming;
    private int currentIndex;
    private OnItemClickListener onItemClickListener;
    private boolean running;

    /**
     * running is checked after the flip, so clearing it stops the chain of reposts.
     */
    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            flipToNext();
            if (running) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showing = createLine(context);
        incoming = createLine(context);
        incoming.setVisibility(INVISIBLE);
        addView(showing);
        addView(incoming);
        // Taps are reported only with a listener and at least one tip. currentIndex advances as a
        // flip starts, so a tap during the 400 ms slide reports the incoming tip.
        setOnClickListener(v -> {
            if (onItemClickListener != null && !tips.isEmpty()) {
                onItemClickListener.onItemClick(this, currentIndex);
            }
        });
    }

    private TextView createLine(Context context) {
        TextView tv = new TextView(context);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(13);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        return tv;
    }

    /** Replaces the lines (copied) and starts again from the first one. */
    public void setTipList(List<String> list) {
        tips.clear();
        if (list != null) {
            tips.addAll(list);
        }
        currentIndex = 0;
        // Cancelling the animations and resetting the offset keeps a half-done flip from leaving
        // showing shifted or incoming visible over the new first tip.
        showing.animate().cancel();
        incoming.animate().cancel();
        showing.setTranslationY(0);
        incoming.setVisibility(INVISIBLE);
        showing.setText(tips.isEmpty() ? "" : tips.get(0));
        restart();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void restart() {
        // Removing first avoids two chains of posts when restart runs again, e.g. for a new list
        // while attached.
        removeCallbacks(flipTask);
        // With zero or one tip nothing is scheduled. If the view is not attached yet,
        // onAttachedToWindow calls restart again.
        running = tips.size() > 1 && isAttachedToWindow();
        if (running) {
            postDelayed(flipTask, INTERVAL);
        }
    }

    private void flipToNext() {
        if (tips.size() < 2) {
            return;
        }
        // Wraps around: with 3 tips, index 2 is followed by 0.
        final int next = (currentIndex + 1) % tips.size();
        // The slide distance is the view's own height, so incoming starts just below the visible
        // area and showing ends just above it.
        int h = getHeight();
        incoming.setText(tips.get(next));
        incoming.setTranslationY(h);
        incoming.setVisibility(VISIBLE);
        showing.animate().translationY(-h).setDuration(ANIM_DURATION).start();
        incoming.animate().translationY(0).setDuration(ANIM_DURATION).withEndAction(() -> {
            // The guards keep the index in range if the tip list is shorter by the time the slide
            // ends.
            showing.setText(tips.isEmpty() ? "" : tips.get(next % Math.max(tips.size(), 1)));
            showing.setTranslationY(0);
            incoming.setVisibility(INVISIBLE);
        }).start();
        currentIndex = next;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
