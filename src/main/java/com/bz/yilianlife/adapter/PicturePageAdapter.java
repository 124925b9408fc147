/*
 * Pages through a list of image URLs in a `ViewPager`. Each position gets one black-backed,
 * full-size `PhotoView`, built the first time it is needed and kept in `mViews` by position. Later
 * visits re-add the same view instead of loading the image again. The page count is fixed when the
 * adapter is built.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bz.yilianlife.utils.TextUtil;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;

public class PicturePageAdapter extends PagerAdapter {

    private ArrayList<String> mListUrls;
    private Context mContext;
    /**
     * Set once in the constructor, so later changes to `mListUrls` do not change `getCount`. A
     * null list gives zero pages.
     */
    private int size = 0;

    public PicturePageAdapter(ArrayList<String> mListUrls, Context mContext) {
        this.mContext = mContext;
        this.mListUrls = mListUrls;
        size = mListUrls == null ? 0 : mListUrls.size();
    }

    /**
     * Returns the live cache itself, not a copy, so changes a caller makes affect what
     * `instantiateItem` reuses.
     */
    public SparseArray<View> getData() {
        return mViews;
    }

    private SparseArray<View> mViews = new SparseArray<>();

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public int getItemPosition(Object object) {
        // `POSITION_NONE` makes `ViewPager` treat every page as removed on `notifyDataSetChanged`,
        // so each page is destroyed and instantiated again, picking up its cached view.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view from the container. It stays in `mViews`, so returning to this
        // position re-adds it without a new image load.
        container.removeView(mViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A cached view means this position was built before; only a miss creates and loads a new
        // `PhotoView`.
        View view = mViews.get(position);
        if (view == null) {
            PhotoView photoView = new PhotoView(mContext);
            try {
                photoView.setBackgroundColor(Color.BLACK);

                TextUtil.getImagePath(mContext, mListUrls.get(position), photoView, 11);

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(layoutParams);

                // The view is cached once setup finishes; if an exception is thrown, the partly
                // set-up view is cached and added instead.
                mViews.put(position, photoView);
                view = photoView;
            } catch (Exception e) {
                e.printStackTrace();
                mViews.put(position, photoView);
                view = photoView;
            }
        }
        ((ViewPager) container).addView(view);

        return view;
    }

    @Override
    public void finishUpdate(@NonNull View container) {
    }

    private OnPictureClickListener mOnPictureClickListener;
    private OnPictureLongClickListener mOnPictureLongClickListener;

    public void
    setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        mOnPictureClickListener = onPictureClickListener;
    }

    public void
    setOnPictureLongClickListener(OnPictureLongClickListener onPictureLongClickListener) {
        mOnPictureLongClickListener = onPictureLongClickListener;
    }

    public interface OnPictureClickListener {
        void OnClick();
    }

    public interface OnPictureLongClickListener {
        void OnLongClick();
    }
}
