/*
 * Binds property notice entries to item_wuye_msg rows. Each row shows a title, a send time
 * converted by TimeUtil into display text, a sender line, HTML content and an envelope icon for
 * read state. Rows are drawn by position from the base adapter's mDataList.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener2;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.WuYeMsgBean;
import com.bz.yilianlife.utils.MImageGetter;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TimeUtil;

public class WuYeSendMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<WuYeMsgBean.ResultBean> {
    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WuYeSendMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TextView text_tz_type = holder.getView(R.id.text_tz_type);
        text_tz_type.setText(mDataList.get(position).getTitle());

        TextView text_tz_time =holder.getView(R.id.text_tz_time);
        text_tz_time.setText(TimeUtil.getTimeFormatText(TimeUtil.getDate(mDataList.get(position).getSendTime())));

        TextView text_send_name =holder.getView(R.id.text_send_name);
        String createBy = mDataList.get(position).getCreateBy();
        // An empty or missing sender uses INVISIBLE rather than GONE, so the line keeps its space
        // and rows stay aligned.
        if(!StringUtil.isEmpty(createBy)){
            text_send_name.setVisibility(View.VISIBLE);
            text_send_name.setText("发布人:"+createBy);
        }else {
            text_send_name.setVisibility(View.INVISIBLE);
        }

        TextView text_msg_content =holder.getView(R.id.text_msg_content);
        // Content is parsed as HTML. MImageGetter is given the target TextView and the context to
        // supply drawables for image tags, and no tag handler is passed.
        text_msg_content.setText(Html.fromHtml(mDataList.get(position).getContent(), new MImageGetter(text_msg_content,mContext), null));

        int readStatus = mDataList.get(position).getReadStatus();
        ImageView img_email = holder.getView(R.id.img_email);
        // Read status 0 gets the red envelope icon; any other value gets the plain one.
        if(readStatus==0){
            img_email.setImageDrawable(mContext.getResources().getDrawable(R.drawable.email_red));
        }else {
            img_email.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_email));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wuye_msg;
    }
}
