/*
 * Lists image URLs one per row. Rows are added only by appending through addData; nothing removes
 * or replaces them.
 */
package com.bz.yilianlife.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The pictures of a notice, one full-width image per row, loaded from their urls.
 */
public class TongZhiImgAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final List<String> mData = new ArrayList<>();

    /** Appends image urls after the ones already shown. */
    public void addData(Collection<String> urls) {
        // Null or empty input is ignored, so no empty insert is announced.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(urls);
        // Announces only the appended range: with 3 urls shown and 2 added, rows 3 and 4 are
        // inserted and existing rows are not rebound.
        notifyItemRangeInserted(start, urls.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tongzhi_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_tongzhi_img);
        // Lets the image's height follow its aspect ratio instead of keeping the layout's fixed
        // bounds.
        imageView.setAdjustViewBounds(true);
        // Whitespace around a url is trimmed before Glide loads it.
        Glide.with(imageView.getContext()).load(mData.get(position).trim()).into(imageView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
