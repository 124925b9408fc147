/*
 * Callback fired when a single tag child inside a FlowTagLayout is tapped.
 */
package com.bz.yilianlife.listener;

import android.view.View;

import com.bz.yilianlife.view.FlowTagLayout;

/**
 * 监听 item 的点击事件
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
