/*
 * Binds each face record to a list row. It loads the record's image URL with Glide into the round
 * header view and registers the two child views for BaseQuickAdapter's child-click callback. It
 * then fills the row's nested grid with that record's device list through a new XiaoQuMenAdapter.
 * Callers can also store a selected-row index and read it back.
 */
package com.bz.yilianlife.adapter;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.XiaoQuFaceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class FaceMsgAdapter extends BaseQuickAdapter<XiaoQuFaceBean.ResultBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so it refers to the grid adapter of the row bound most recently.
     */
    XiaoQuMenAdapter adapter;
    private int checkposition = -1;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    List<XiaoQuFaceBean.ResultBean.DeviceListBean> list = new ArrayList<>();

    public FaceMsgAdapter(List<XiaoQuFaceBean.ResultBean> list) {
        super(R.layout.item_face_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoQuFaceBean.ResultBean item) {
        QMUIRadiusImageView img_header = helper.getView(R.id.img_header);
        String url = item.getUrl();
        Glide.with(mContext).load(url).into(img_header);

        helper.addOnClickListener(R.id.text_lingqu);
        helper.addOnClickListener(R.id.rel_my_yhq);

        // A fresh list is built per row, so every grid adapter built here points at its own list
        // and holds only its own row's devices.
        list = new ArrayList<>();
        list.clear();
        // addAll throws a NullPointerException if the record's device list is null.
        list.addAll(item.getDeviceList());
        adapter = new XiaoQuMenAdapter(mContext, list);
        helper.setAdapter(R.id.gridview_xiaoqu, adapter);
        adapter.notifyDataSetChanged();
    }
}
