/*
 * Binds work-report rows: the author's avatar with a default image, the author's name joined to
 * the report kind, the creation time, the project and the customer. The report kind comes from the
 * numeric type, mapped to 日报, 周报 or 月报.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.OnItemClickListener2;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.NoteListBean;

public class LookNoteAdapter extends com.bz.yilianlife.base.BaseAdapter<NoteListBean.DataBean.ListBean> {

    private OnItemClickListener2 onItemClickListener;



    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }
    public LookNoteAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_note_msg;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        ImageView img_header = (ImageView) holder.getView(R.id.img_header);
        TextView text_person_name = (TextView) holder.getView(R.id.text_person_name);
        TextView text_create_time = (TextView) holder.getView(R.id.text_create_time);
        TextView text_xm_name = (TextView) holder.getView(R.id.text_xm_name);
        TextView text_xm_kehu = (TextView) holder.getView(R.id.text_xm_kehu);
        TextView text_wait_pi = (TextView) holder.getView(R.id.text_wait_pi);
//设置头像
        String headImg = mDataList.get(position).getUser().getHead_img();
        String user_name = mDataList.get(position).getUser_name();
        String create_time = mDataList.get(position).getCreate_time();
        String project_name = mDataList.get(position).getProject_name();
        String customer = mDataList.get(position).getCustomer();
        RequestOptions options = new RequestOptions();
        // Placeholder, fallback and error all use header_img, so a loading, null or failed avatar
        // URL shows the same default picture.
        RequestOptions requestOptions = options.placeholder(R.drawable.header_img)
                .fallback(R.drawable.header_img)
                .error(R.drawable.header_img);
        Glide.with(mContext)
                .load(headImg)
                .apply(requestOptions)
                .into(img_header);
        String text_win;
//日报 1 周报 2 月报 3
        int type = mDataList.get(position).getType();
        // Any type outside 1 to 3 leaves the kind empty, so the line shows only the name followed
        // by "的".
        if (type == 1) {
            text_win = "日报";
        } else if (type == 2) {
            text_win = "周报";
        } else if (type == 3) {
            text_win = "月报";
        } else {
            text_win = "";
        }
        text_person_name.setText(user_name + "的" + text_win);

        // A null creation time is shown as the text "null", because of the string concatenation.
        text_create_time.setText(""+create_time);
        text_xm_name.setText("项目:" + project_name);
        text_xm_kehu.setText("客户:" + customer);
    }
}
