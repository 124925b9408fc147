/*
 * Lists people entries with a name, a phone number and an action label. The label's text depends
 * on the entry's authentication status and on whether its mobile matches the one passed to
 * setPhone. Taps on the label reach the listener only for authenticated entries.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.YuanGongListBean;

/**
 * @Description : 人员管理
 */
public class PeopleMsgAdapter extends BaseAdapter<YuanGongListBean.ResultBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Mobile of the entry treated as the current user. While it is null, no entry matches it, so
     * every authenticated row shows the delete label.
     */
    String mobile;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPhone(String mobile) {
        this.mobile = mobile;
    }

    public PeopleMsgAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView tvDelete = holder.getView(R.id.text_delete);
        TextView tvName = holder.getView(R.id.text_name);
        TextView tvPhone = holder.getView(R.id.text_phone);
        tvDelete.setVisibility(View.VISIBLE);
        // Example: authStatus 1 with a mobile other than the one from setPhone shows "删除".
        // authStatus 0 shows "未认证", and tapping it does nothing.
        if (mDataList.get(position).getAuthStatus() == 1) {
            if (!mDataList.get(position).getMobile().equals(mobile)) {
                tvDelete.setText("删除");
            } else {
                // Only the current user's own row is hidden; every bind shows the button first,
                // so a recycled view does not stay hidden.
                tvDelete.setVisibility(View.GONE);
            }
        } else {
            tvDelete.setText("未认证");
        }


        tvName.setText("姓名：" + mDataList.get(position).getName());
        tvPhone.setText("电话：" + mDataList.get(position).getMobile());

        tvDelete.setOnClickListener(v -> {
            // The status is read again at tap time, so unauthenticated rows never fire. The
            // listener must be set before any authenticated row is tapped.
            if (mDataList.get(position).getAuthStatus() == 1) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_renyuan_msg;
    }
}
