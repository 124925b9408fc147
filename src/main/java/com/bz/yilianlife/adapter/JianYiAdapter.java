/*
 * Binds each complaint or suggestion entry: author name and avatar, content, phone, formatted
 * date, a status view chosen by status, and a grid of attached images. The image JSON is turned
 * into a list, and convert adds one row per three images by calling addImg, which inflates the row
 * and one cell per image. Tapping a cell opens a picture popup over the whole list at that image's
 * absolute index. Clicks on tv_accept are handed to the adapter's child-click listener.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.JianYiBean;
import com.bz.yilianlife.utils.JsonUtils;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.TimeUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议列表
 */
public class JianYiAdapter extends BaseQuickAdapter<JianYiBean.ResultBean, BaseViewHolder> {
    /**
     * Images per row. Both the row count in convert and the slice bounds in addImg depend on it.
     */
    private int count = 3;

    public JianYiAdapter() {
        super(R.layout.ui_item_jianyi);
    }

    @Override
    protected void convert(BaseViewHolder holder, final JianYiBean.ResultBean bean) {
        ArrayList<String> strings = JsonUtils.stringsToArrayList(bean.image);
        holder.setText(R.id.tv_name, bean.nickName);
        TextUtil.getImagePath(mContext, bean.avatar, (ImageView) holder.getView(R.id.iv_head), 1);
        // Status 1 shows tv_status; every other status shows the tv_accept button instead.
        if (bean.status == 1) {
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_accept).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
            holder.getView(R.id.tv_accept).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_content, bean.content);
        holder.setText(R.id.tv_tel, "投诉电话：" + bean.mobile);
        holder.setText(R.id.tv_data, "投诉日期：" + TimeUtil.getDateToString(bean.createTime,
                "yyyy年MM月dd日 HH:mm:ss"));
        LinearLayout llPics = holder.getView(R.id.gi_pics);
        // Recycled holders still carry the previous entry's rows, so they are removed before
        // rebuilding.
        llPics.removeAllViews();
        if (strings.size() == 0) {
            holder.getView(R.id.gi_pics).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.gi_pics).setVisibility(View.VISIBLE);
            // Number of rows is size / 3, rounded up. For example, 7 images give 3 rows: [0,3), [3,6) and
            // [6,7).
            int page = (strings.size() + count - 1) / count;
            for (int i = 0; i < page; i++) {
                addImg((LinearLayout) holder.getView(R.id.gi_pics), strings, i);
            }
        }
        holder.addOnClickListener(R.id.tv_accept);
    }

    private void addImg(final LinearLayout ll, final ArrayList<String> list, final int row) {
        //获得布局
        final LinearLayout layout = (LinearLayout) mLayoutInflater.inflate(R.layout.layout_pic_group, null);
        ll.addView(layout);
        int start = row * count;
        int end;
        // The last row is clipped to the list end. With 6 images, row 1 gives 3 + 3 = 6 >= 6, so
        // end = 6 and the slice is [3, 6).
        if (row * count + count >= list.size()) {
            end = list.size();
        } else {
            end = count + row * count;
        }
        List<String> picUrls = list.subList(start, end);
        for (int i = 0; i < picUrls.size(); i++) {
            final String s = picUrls.get(i);
            final LinearLayout imgWraper = (LinearLayout) mLayoutInflater.inflate(R.layout.singer_pic_group, null);
            layout.addView(imgWraper);
            RequestOptions options = new RequestOptions().centerCrop();
            // This bitmap request only logs the decoded byte count. The image shown in the cell
            // comes from getImagePath below.
            Glide.with(mContext).asBitmap().load(s).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ToolsUtils.print("----", "获取的图片大小：" + resource.getByteCount());
                }
            });

            TextUtil.getImagePath(mContext, s, (ImageView) imgWraper.findViewById(R.id.img),2);

            // index is copied to a final local for the listener. The popup gets the absolute
            // position row * count + index; for example, row 1, cell 2 gives 5.
            final int index = i;
            imgWraper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsUtils.showPopwindowPic(mContext, imgWraper, list, row * count + index);
                }
            });
        }
    }
}
