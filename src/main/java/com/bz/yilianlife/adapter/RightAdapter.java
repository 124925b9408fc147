/*
 * Shows each sub-category's name in `item_main_right_type`. The data list is handed to
 * `BaseQuickAdapter` with the `item_main_right` layout at construction, and `types` is kept in a
 * field.
 */
package com.bz.yilianlife.adapter;

import androidx.annotation.NonNull;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.FenLeiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RightAdapter extends BaseQuickAdapter<FenLeiBean.DataBean.CateBean.SonBean, BaseViewHolder> {

    int types = 0;
    public RightAdapter(List<FenLeiBean.DataBean.CateBean.SonBean> data,int types) {
        super(R.layout.item_main_right, data);
        this.types=types;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FenLeiBean.DataBean.CateBean.SonBean data) {
        helper.setText(R.id.item_main_right_type, data.getName());

    }
}
