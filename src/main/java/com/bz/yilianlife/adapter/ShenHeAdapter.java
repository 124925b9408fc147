/*
 * Binds each entry row of a BaseQuickAdapter review list. Each row shows the entry's checked flag
 * in a check box and fills in the name, phone and address text. It registers the approve view, the
 * reject view and the check box for child-click callbacks. It shows a photo grid only when the
 * entry has face images.
 */
package com.bz.yilianlife.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShenHeListBean;
import com.bz.yilianlife.utils.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShenHeAdapter extends BaseQuickAdapter<ShenHeListBean.ResultBean, BaseViewHolder> {
    public Activity mActivity;
    private boolean isAll;

    public void setAll(boolean all) {
        isAll = all;
    }

    public ShenHeAdapter(Activity mActivity) {
        super(R.layout.item_student_layout);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShenHeListBean.ResultBean item) {
        CheckBox checkBox = helper.getView(R.id.student_check);
        MyGridView gridview = helper.getView(R.id.my_gridview);
        //判断条目是否被选中
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        helper.setText(R.id.name, item.getName() + "");
        helper.setText(R.id.phone, item.getMobile() + "");
        helper.setText(R.id.house_num, item.getAddress() + "");
        helper.addOnClickListener(R.id.text_tg);//同意
        helper.addOnClickListener(R.id.text_jj);//拒绝
        helper.addOnClickListener(R.id.student_check);

        // An empty faceList hides the whole photo block. Otherwise a new grid adapter is built
        // from this row's faceList and attached to the row's grid.
        if (item.faceList.size() == 0) {
            helper.getView(R.id.lin_yz_photo).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lin_yz_photo).setVisibility(View.VISIBLE);
            ImageYeZhuAdapter adapter = new ImageYeZhuAdapter(mActivity, item.faceList);
            gridview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

}
