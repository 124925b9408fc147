/*
 * Shows an item_nothing placeholder row; the bound string data is never read.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;

public class NothingAdapter extends BaseAdapter<String> {
    public NothingAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nothing;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int i) {

    }

}
