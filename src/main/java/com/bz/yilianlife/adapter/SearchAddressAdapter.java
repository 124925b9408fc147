/*
 * Shows PoiItem rows in which each occurrence of the current keyword in the title is colored. The
 * address joins the province, city, area name and snippet. The distance appears only when a
 * matching entry exists in mFar. setList() replaces both lists and the keyword together and
 * redraws everything; taps report the row's current position through OnItemClickLisenter.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.utils.OnItemClickLisenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Address search results: the place name with the typed keyword highlighted, its full address
 * and its distance in km. The distances run parallel to the places by index.
 */
public class SearchAddressAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context mContext;
    /**
     * Copies owned by the adapter; the caller's lists are never stored, so later changes to them
     * show only after another setList().
     */
    private final List<PoiItem> mList = new ArrayList<>();
    /**
     * Matched to mList by index; it may be shorter than mList or contain nulls.
     */
    private final List<Double> mFar = new ArrayList<>();
    private String keyword = "";
    private OnItemClickLisenter onItemClickLisenter;

    public SearchAddressAdapter(Context context, List<PoiItem> list, List<Double> far) {
        this.mContext = context;
        if (list != null) mList.addAll(list);
        if (far != null) mFar.addAll(far);
    }

    /** Replaces the results (copied) and the keyword to highlight, then redraws. */
    public void setList(List<PoiItem> list, List<Double> far, String keyword) {
        // Null lists become empty ones, so setList(null, null, null) clears all rows and the
        // highlight.
        List<PoiItem> newList = list == null ? new ArrayList<PoiItem>() : new ArrayList<>(list);
        List<Double> newFar = far == null ? new ArrayList<Double>() : new ArrayList<>(far);
        mList.clear();
        mList.addAll(newList);
        mFar.clear();
        mFar.addAll(newFar);
        this.keyword = keyword == null ? "" : keyword;
        notifyDataSetChanged();
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.onItemClickLisenter = onItemClickLisenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem item = mList.get(position);
        TextView tvTitle = holder.getView(R.id.tv_search_title);
        TextView tvAddress = holder.getView(R.id.tv_search_address);
        TextView tvFar = holder.getView(R.id.tv_search_far);

        tvTitle.setText(highlight(item.getTitle() == null ? "" : item.getTitle()));
        // Parts are joined with no separator, and null parts are dropped: province "A", a null
        // city, area "B" and snippet "C" give "ABC".
        tvAddress.setText(nonNull(item.getProvinceName()) + nonNull(item.getCityName())
                + nonNull(item.getAdName()) + nonNull(item.getSnippet()));
        // The distance shows only when mFar has a non-null entry at this index; when far is passed
        // as null, every row hides it.
        if (position < mFar.size() && mFar.get(position) != null) {
            tvFar.setVisibility(View.VISIBLE);
            // Uses Double's own text form, so 1.5 shows as "1.5km" and 2.0 as "2.0km".
            tvFar.setText(mFar.get(position) + "km");
        } else {
            tvFar.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and NO_POSITION from a row being removed is
            // ignored.
            int pos = holder.getAdapterPosition();
            if (onItemClickLisenter != null && pos != RecyclerView.NO_POSITION) {
                onItemClickLisenter.onItemClick(pos);
            }
        });
    }

    private CharSequence highlight(String title) {
        // The loop below also depends on this check: indexOf with an empty keyword would keep
        // returning from and never end.
        if (TextUtils.isEmpty(keyword)) {
            return title;
        }
        SpannableString span = new SpannableString(title);
        int from = 0;
        int index;
        // Marks non-overlapping, case-sensitive matches from left to right. Title "abab" with
        // keyword "ab" colors 0–2 and 2–4, then indexOf from 4 returns -1. Title "aaa" with "aa"
        // colors only 0–2.
        while ((index = title.indexOf(keyword, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#00C677")), index,
                    index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + keyword.length();
        }
        return span;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
