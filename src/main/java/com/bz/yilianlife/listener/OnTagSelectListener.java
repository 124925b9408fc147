package com.bz.yilianlife.listener;

import com.bz.yilianlife.view.FlowTagLayout;

import java.util.List;

/**
 * 设置 tag 的选择监听器
 * 监听选中的 tag
 */
public interface OnTagSelectListener {
    /**
     * selectedList holds Integer positions of the selected tags, not the tag values.
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
