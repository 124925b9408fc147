/*
 * Fills each row of item_login_list with an account entry's name and creation time, taken directly
 * from the bean's getters.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.AccountMsgBean;

public class LoginListAdapter extends com.bz.yilianlife.base.BaseAdapter<AccountMsgBean.ResultBean.ListBean> {

    public LoginListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_login_list;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // The getter results go straight into setText, so a null name or time shows as empty text.
        TextView tv_item_name = (TextView) holder.getView(R.id.tvItemName);
        TextView tv_item_time = (TextView) holder.getView(R.id.tvItemTime);
        tv_item_name.setText(mDataList.get(position).getName());
        tv_item_time.setText(mDataList.get(position).getCreateTime());
    }
}
