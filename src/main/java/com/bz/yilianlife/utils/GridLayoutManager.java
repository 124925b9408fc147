package com.bz.yilianlife.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager that survives the "inconsistency detected" error RecyclerView throws when
 * the adapter's data changes without a matching notify call (the grid is then laid out again on
 * the next pass instead of crashing the app).
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("GridLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
