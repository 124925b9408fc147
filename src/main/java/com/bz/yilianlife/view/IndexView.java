/*
 * Draws a vertical bar of the letters A to Z and '#', each in an equal slice of the view's height,
 * with a white circle behind the selected one. Touches select the letter under the finger, redraw
 * the bar, and report the letter to the listener. setTouchIndex moves the highlight without
 * notifying the listener. onMeasure must run first, since it sets the slice size that drawing and
 * touch handling both use.
 */
package com.bz.yilianlife.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bz.yilianlife.R;

public class IndexView extends View {
    /**
     * There are 27 entries, which matches the divisor in onMeasure. Each must be a single
     * character, because onDraw measures only the first one.
     */
    private String[] words = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private int itemWidth; //触摸区域宽度
    private int itemHeight; //触摸区域高度
    private Paint wordsPaint; //字符画笔
    private Paint bgPaint; //背景画笔
    private onWordsChangeListener listener; //监听事件
    private int touchIndex = 0; //被触摸的字符索引值

    public IndexView(Context context) {
        super(context);
        initData();
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * 初始化
     */
    private void initData() {
        wordsPaint = new Paint();
        //设置文本的尺寸
        wordsPaint.setTextSize(32);
        wordsPaint.setColor(getResources().getColor(R.color.balack3));

        //背景画笔
        bgPaint = new Paint();
        //设置为白色背景
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        itemWidth = this.getMeasuredWidth();
        // Integer division: a 1100 px tall bar gives 40 px slices and leaves 20 px unused at the
        // bottom.
        itemHeight = this.getMeasuredHeight() / 27;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < words.length; i++) {
            // The circle is drawn before the text so that the letter sits on top of it.
            if (touchIndex == i) {
                //画个圆
                canvas.drawCircle(itemWidth / 2, itemHeight * i + itemHeight / 2 - 5, 15, bgPaint);
            }
            //测量字符宽度，用于水平居中
            Rect r = new Rect();
            wordsPaint.getTextBounds(words[i], 0, 1, r);
            int showTextW = r.width();
            float x = itemWidth / 2 - showTextW / 2;
            // y is the text baseline at the middle of the slice. x centres the glyph by its bounds
            // width, using integer halves.
            float y = itemHeight * i + itemHeight / 2;
            canvas.drawText(words[i], x, y, wordsPaint);
        }
    }

    /**
     * 对触摸事件处理，按触摸位置更新被触摸字符并通知监听
     *
     * @return 始终消费该事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // Float division is then truncated toward zero. With 40 px slices, y = 85 gives
                // index 2 ("C"), y = -30 still gives 0, and y = -50 gives -1, for which no circle
                // is drawn and the listener is not called.
                int index = (int) (event.getY() / itemHeight);
                if (index != touchIndex) {
                    touchIndex = index;
                }
                // The listener fires on every down and move inside the bar, even when the letter
                // has not changed.
                if (listener != null && touchIndex >= 0 && touchIndex <= words.length - 1) {
                    listener.wordsChange(words[touchIndex]);
                }
                invalidate();
                break;
        }
        // Returning true keeps later move events coming to this view. Up and cancel leave the
        // highlight where it is.
        return true;
    }

    /**
     * 根据字母设置选中项
     */
    public void setTouchIndex(String letter) {
        for (int i = 0; i < words.length; i++) {
            // An unknown letter leaves the selection unchanged and triggers no redraw.
            if (words[i].equals(letter)) {
                touchIndex = i;
                invalidate();
                return;
            }
        }
    }

    /**
     * 指定触摸改变监听接口
     */
    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 索引条触摸改变接口
     */
    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
