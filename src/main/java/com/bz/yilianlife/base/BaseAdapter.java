package com.bz.yilianlife.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items with one row layout. Subclasses give the layout id
 * and fill each row in onBindItemHolder; the data list is kept here and changed through
 * setDataList, addAll, remove and clear.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** Row layout inflated for every item. */
    public abstract int getLayoutId();

    /** Fills the row at position from mDataList. */
    public abstract void onBindItemHolder(ViewHolder holder, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    /**
     * A bind without payloads fills the whole row; a bind with payloads (from
     * notifyItemChanged(position, payload)) goes to the payload version of onBindItemHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindItemHolder(holder, position);
        } else {
            onBindItemHolder(holder, position, payloads);
        }
    }

    /**
     * Partial rebind with payloads. Does nothing here: a subclass that sends payloads overrides it
     * to refresh just the views the payload concerns.
     */
    public void onBindItemHolder(ViewHolder holder, int position, List<Object> payloads) {
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Replaces the items with a copy of list and redraws every row. */
    public void setDataList(Collection<T> list) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(copy);
        notifyDataSetChanged();
    }

    /** Appends the items after the current ones. */
    public void addAll(Collection<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        List<T> copy = new ArrayList<>(list);
        mDataList.addAll(copy);
        notifyItemRangeInserted(start, copy.size());
    }

    /** Removes the item at position; later rows are rebound so their positions stay right. */
    public void remove(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        notifyItemRemoved(position);
        if (position != mDataList.size()) {
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /** The page number addData last added, and that page's rows. */
    public int page;
    private List<T> lastPage = new ArrayList<>();

    /** Adds a page of rows; a page added again replaces its earlier copy. */
    public void addData(Collection<T> list, int page) {
        if (page == this.page) {
            mDataList.removeAll(lastPage);
        }
        lastPage = new ArrayList<>(list);
        mDataList.addAll(lastPage);
        this.page = page;
        notifyDataSetChanged();
    }
}
