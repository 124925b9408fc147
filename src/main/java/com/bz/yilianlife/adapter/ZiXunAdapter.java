/*
 * Binds post entries to item_yhzixun_msg rows that show content, like count and read count, plus
 * an image grid built from the entry's comma-separated image field. A tap on the row or on any
 * image in the grid reports the row's own position to the listener, when one was set before
 * binding.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.utils.GridLayoutManager;
import com.bz.yilianlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZiXunAdapter extends com.bz.yilianlife.base.BaseAdapter<ShopDetailListBean.ResultBean.ServiceListBean> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ZiXunAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        if (onItemClickListener!=null){
            holder.itemView.setOnClickListener(v->onItemClickListener.onItemClick(holder.itemView,position));
        }
        // A new list on each bind keeps one row's images out of another's.
        List<String> list =new ArrayList<>();
        TextView text_content = (TextView) holder.getView(R.id.text_content);
        TextView text_xin_num = (TextView) holder.getView(R.id.text_xin_num);
        TextView text_red_num = (TextView) holder.getView(R.id.text_red_num);
        RecyclerView rvItemImg = (RecyclerView) holder.getView(R.id.rvItemImg);
        text_content.setText(mDataList.get(position).getContent());
        text_xin_num.setText(""+mDataList.get(position).getLike());
        // Shown with the prefix 阅读量: (read count).
        text_red_num.setText("阅读量:"+mDataList.get(position).getRead());
        if(!StringUtil.isEmpty(mDataList.get(position).getImage())){
            rvItemImg.setVisibility(View.VISIBLE);
        // For example "a.jpg,b.jpg" splits into two entries; String.split drops trailing empty
        // pieces, so "a.jpg," gives one.
        if(mDataList.get(position).getImage().contains(",")){
            String[] imgurls = mDataList.get(position).getImage().split(",");
            for (int j = 0; j < imgurls.length; j++) {
                list.add(imgurls[j]);
            }
        }else{
            list.add(mDataList.get(position).getImage());
        }
        }else{
            rvItemImg.setVisibility(View.GONE);
        }


        // A new layout manager and image adapter are created on every bind, even when the list is
        // empty and the grid is hidden.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvItemImg.setLayoutManager(gridLayoutManager);
        ImageGridviewAdapter integralGiftAdapter = new ImageGridviewAdapter(mContext);
        rvItemImg.setAdapter(integralGiftAdapter);
        integralGiftAdapter.setDataList(list);
        // The image's own position is ignored; the parent row's position is passed instead.
        integralGiftAdapter.setOnItemClickListener((view, childPosition) -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(holder.itemView,position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_yhzixun_msg;
    }
}
