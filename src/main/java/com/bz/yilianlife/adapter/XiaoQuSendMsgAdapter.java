/*
 * Fills each row of a notice list from the base adapter's mDataList with four parts: the title, a
 * formatted send time, the poster's name when there is one, and an HTML body. The body is parsed
 * with Html.fromHtml, and image tags in it are resolved through an MImageGetter tied to that row's
 * text view. Tapping the delete icon passes the row position to the listener set through
 * setOnItemClickListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.WuYeMsgBean;
import com.bz.yilianlife.utils.MImageGetter;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TimeUtil;

public class XiaoQuSendMsgAdapter extends BaseAdapter<WuYeMsgBean.ResultBean> {


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public XiaoQuSendMsgAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView text_tz_type = (TextView) holder.getView(R.id.text_tz_type);
        text_tz_type.setText(mDataList.get(position).getTitle());
        TextView text_tz_time = (TextView) holder.getView(R.id.text_tz_time);
        // The raw send time is first turned into a date by TimeUtil.getDate.
        // TimeUtil.getTimeFormatText then turns that date into the display text.
        text_tz_time.setText(TimeUtil.getTimeFormatText(TimeUtil.getDate(mDataList.get(position).getSendTime())));

        TextView text_send_name = (TextView) holder.getView(R.id.text_send_name);
        String createBy = mDataList.get(position).getCreateBy();
        // INVISIBLE, unlike GONE, keeps the space of the name line. Rows with and without a poster
        // therefore keep the same height and alignment.
        if (!StringUtil.isEmpty(createBy)){
            text_send_name.setVisibility(View.VISIBLE);
            text_send_name.setText("发布人:"+createBy);
        }else {
            text_send_name.setVisibility(View.INVISIBLE);
        }

        TextView textView = (TextView) holder.getView(R.id.text_msg_content);
        // A new getter is made on every bind so that images load into this row's current text
        // view. That view changes as rows are recycled.
        MImageGetter mImageGetter = new MImageGetter(textView, mContext);
        textView.setText(Html.fromHtml(mDataList.get(position).getContent(), mImageGetter, null));

        ImageView img_delete = (ImageView) holder.getView(R.id.img_delete);
        // The lambda captures the position of this bind, and that index is what the delete
        // listener receives.
        img_delete.setOnClickListener( v -> onItemClickListener.onItemClick(v, position));


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_xiaoqu_delete_msg;
    }

}
