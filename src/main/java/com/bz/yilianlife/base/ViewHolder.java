/*
 * Caches findViewById results per id in a SparseArray, so each id is looked up in the item view
 * only once.
 */
package com.bz.yilianlife.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public ViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId); //优先去缓存中拿

        // A missing id is stored as null, so it is searched for again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);

            views.put(viewId, view);
        }
        return (T) view;
    }
}
