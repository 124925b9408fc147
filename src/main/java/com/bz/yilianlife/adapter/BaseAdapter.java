package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the RecyclerView adapters in this package that take their items through
 * notifyDataSetChanged(List). It keeps the context and a LayoutInflater for the row layouts;
 * each subclass holds its own list, creates and binds its own view holders and counts its items.
 *
 * @param <VH> view holder type of the adapter
 * @param <T>  item type of the list the adapter shows
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    private final Context context;
    private final LayoutInflater inflater;

    public BaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Inflater of the adapter's context, for the row layouts. */
    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    /** Replaces the items shown with list and redraws the rows. */
    public abstract void notifyDataSetChanged(List<T> list);
}
