/*
 * Lists reasons, one row per `ReasonBean`, in the `ui_item_reason` layout given to
 * `BaseQuickAdapter`. `convert` copies each item's reason text into `tv_content`.
 */
package com.bz.yilianlife.adapter;

import androidx.annotation.NonNull;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReasonAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {

    public ReasonAdapter() {
        super(R.layout.ui_item_reason);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReasonBean item) {
        holder.setText(R.id.tv_content, item.reason);

    }
}
