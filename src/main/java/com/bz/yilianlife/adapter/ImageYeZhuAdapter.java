/*
 * Feeds a GridView with one image cell per URL string, reusing cells through their tag.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView adapter for an owner's face photos: one image cell per URL, loaded with Glide.
 */
public class ImageYeZhuAdapter extends android.widget.BaseAdapter {

    private final Context context;
    private final List<String> list;

    public ImageYeZhuAdapter(Context context, List<String> list) {
        this.context = context;
        // A null list becomes an empty one, so the grid shows no cells.
        this.list = list == null ? new ArrayList<String>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_yezhu, parent, false);
            imageView = (ImageView) convertView.findViewById(R.id.iv_img);
            // The tag stores the ImageView directly, so a reused cell needs no new lookup.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        // Loading into a reused ImageView replaces the request started for its earlier position,
        // so a fast scroll does not leave the wrong picture in place.
        Glide.with(context).load(list.get(position)).into(imageView);
        return convertView;
    }
}
