/*
 * Binds approval records into rows of the item_shenpi_msg layout through the BaseAdapter hooks
 * getLayoutId and onBindItemHolder. Each bind reads the record at the given position from
 * mDataList. It turns the record's numeric approval type, leave subtype and status codes into
 * Chinese labels. It then writes those labels, the title and the creation time into four
 * TextViews.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener2;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ShenPiListBean;

public class ApprovalContentAdapter extends com.bz.yilianlife.base.BaseAdapter<ShenPiListBean.DataBean.ListBean> {

    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ApprovalContentAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_shenpi_msg;
    }

    /**
     * Every one of the four views is written on each bind, whatever the codes are. A recycled row
     * therefore keeps no text from the record it showed before.
     */
    @Override
    public void onBindItemHolder(final ViewHolder holder, int position) {

        TextView text_title_name = (TextView) holder.getView(R.id.text_title_name);
        TextView text_order_type = (TextView) holder.getView(R.id.text_order_type);
        TextView text_submit_time = (TextView) holder.getView(R.id.text_submit_time);
        TextView text_wait_pi = (TextView) holder.getView(R.id.text_wait_pi);

        String title = mDataList.get(position).getTitle();
        // The label stays empty when the approval type is outside 1 to 5, or when it is 1 with a
        // leave subtype outside 1 to 7. The row then shows only the prefix: for example, type 1
        // with subtype 9 gives "类型:".
        String name_type = "";
        //审批类型 1请假 2出差 3加班 4外出 5补卡
        if (mDataList.get(position).getApproval_type() == 1) {
            // For leave requests the label names the leave subtype instead of the general
            // category, so type 1 with subtype 3 shows "类型:病假".
            int type = mDataList.get(position).getType();

            //1年假 2事假 3病假 4调休假 5婚假 6产假 7陪产假
            if (type == 1)
                name_type = "年假";
            else if (type == 2)
                name_type = "事假";
            else if (type == 3)
                name_type = "病假";
            else if (type == 4)
                name_type = "调休假";
            else if (type == 5)
                name_type = "婚假";
            else if (type == 6)
                name_type = "产假";
            else if (type == 7)
                name_type = "陪产假";

        } else if (mDataList.get(position).getApproval_type() == 2) {
            name_type = "出差";
        } else if (mDataList.get(position).getApproval_type() == 3) {
            name_type = "加班";
        } else if (mDataList.get(position).getApproval_type() == 4) {
            name_type = "外出";
        } else if (mDataList.get(position).getApproval_type() == 5) {
            name_type = "补卡";
        }

        text_order_type.setText("类型:" + name_type);
        // Appending an empty string turns a null title into the text "null" instead of passing
        // null to setText.
        text_title_name.setText(title + "");
        text_submit_time.setText("提交时间:" + mDataList.get(position).getCreate_time());

        //审批状态（0：待审核，1：已通过，2：已驳回，3：已撤销，4：审核中）
        String status = "";
        // The codes are checked in order from 0 to 4. Any other code leaves the status empty, so
        // text_wait_pi is cleared for that row.
        if (mDataList.get(position).getStatus() == 0) {
            status = "待审核";
        } else if (mDataList.get(position).getStatus() == 1) {
            status = "已通过";
        } else if (mDataList.get(position).getStatus() == 2) {
            status = "已驳回";
        } else if (mDataList.get(position).getStatus() == 3) {
            status = "已撤销";
        } else if (mDataList.get(position).getStatus() == 4) {                  //审核中
            status = "审核中";
        }

        text_wait_pi.setText(status + "");


    }

}
