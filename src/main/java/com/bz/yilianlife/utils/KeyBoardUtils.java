/*
 * Static helpers that show or hide the soft keyboard through the InputMethodManager system
 * service. They act either on a given EditText's window or by toggling the keyboard's current
 * state.
 */
package com.bz.yilianlife.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyBoardUtils {
    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput asks for the keyboard for this view. toggleSoftInput then flips the
        // keyboard's current state rather than setting it.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        //显示输入法
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏输入法
     *
     * @param edittext
     */
    public static void hideSoftInput(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) edittext.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's own window token, so the view must be attached to a window for the
        // hide to reach it.
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    /**
     * 收起软键盘
     *
     * @param mContext
     */
    public static void close(Context mContext) {
        // toggleSoftInput with show flags 0 flips the keyboard, so calling this while the keyboard
        // is hidden can open it rather than close it.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏输入法
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 延时打开软键盘
     *
     * @param ev  获取焦点的 EditText
     * @param delay 延时毫秒数，为0时使用默认值
     */
    public static void showSoftInput(final EditText ev, int delay) {
        // A delay of 0 becomes 998 ms, while a negative delay makes Timer.schedule throw
        // IllegalArgumentException.
        int delayMillis = delay == 0 ? 998 : delay;

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Cancelling inside this one-shot task ends the Timer's background thread after
                // the run. The showSoftInput call itself runs on that thread, not the UI thread.
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) ev
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(ev, 0);
            }
        }, delayMillis);
    }

    /**
     * 关闭键盘
     * @param mEditText
     * @param mContext
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        // Same as hideSoftInput, but the service comes from the passed context.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
