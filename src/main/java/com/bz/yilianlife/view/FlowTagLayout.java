/*
 * Renders each adapter item as a tag view and keeps the tapped positions in a list of adapter
 * indices. The adapter's observer rebuilds every tag on each data change. Each tap updates the
 * list according to the check mode, re-marks every child, and then notifies both listeners.
 */
package com.bz.yilianlife.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.bz.yilianlife.listener.OnTagClickListener;
import com.bz.yilianlife.listener.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags from a ListAdapter laid out left to right, wrapping onto new lines. Depending on the check
 * mode a tap only reports the click, selects one tag, or toggles tags; selected tags get
 * setSelected(true) and the selection is reported to the OnTagSelectListener. The layout is
 * FlowLayout's.
 */
public class FlowTagLayout extends com.bz.yilianlife.jingang.search.FlowLayout {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    /**
     * The observer rebuilds all tags on both change and invalidation. The selection is not cleared
     * here, so index i stays selected after a reload even if the data moved.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };
    private int checkedMode = FLOW_TAG_CHECKED_NONE;
    /**
     * These are adapter positions, also used as child indices. This works because reloadTags adds
     * the tags in adapter order right after removeAllViews.
     */
    private final List<Integer> selected = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter listAdapter) {
        // The old observer is unregistered so the previous adapter can no longer trigger reloads.
        // The selection is cleared because its positions belonged to that adapter.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        selected.clear();
        reloadTags();
    }

    public void setTagCheckedMode(int mode) {
        checkedMode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    private void reloadTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Passing a null convertView creates a fresh view for every tag on each reload.
            View tag = adapter.getView(i, null, this);
            tag.setSelected(selected.contains(i));
            // The tag's own layout params are converted to this layout's type, or defaults are
            // used when it has none.
            addView(tag, tag.getLayoutParams() != null ? generateLayoutParams(tag.getLayoutParams())
                    : generateDefaultLayoutParams());
            tag.setOnClickListener(v -> onTagTapped(v, position));
        }
    }

    private void onTagTapped(View view, int position) {
        // With [2] selected, tapping 2 leaves the list empty and tapping 4 gives [4].
        if (checkedMode == FLOW_TAG_CHECKED_SINGLE) {
            boolean wasSelected = selected.contains(position);
            selected.clear();
            if (!wasSelected) {
                selected.add(position);
            }
        } else if (checkedMode == FLOW_TAG_CHECKED_MULTI) {
            // remove(Object) removes by value, where remove(int) would remove by index. It returns
            // false when the position is absent, and the position is then added. For example,
            // [1,3] with a tap on 3 gives [1], and a tap on 0 gives [1,0].
            if (!selected.remove(Integer.valueOf(position))) {
                selected.add(position);
            }
        }
        if (checkedMode != FLOW_TAG_CHECKED_NONE) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(selected.contains(i));
            }
            if (onTagSelectListener != null) {
                // The listener gets a copy, so later taps do not change the list it holds.
                onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
            }
        }
        // The click is reported in every mode, after the selection has been updated.
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, view, position);
        }
    }
}
