/*
 * Binds rows of verifier staff: avatar, name with phone, id, an enable switch, and look and delete
 * actions. Every user action goes through one OnItemClickListenerType callback carrying the view,
 * the row index and an action code: 1 when the switch ends up checked, 2 when it ends up
 * unchecked, 3 for text_look_hx and 4 for btnDelete. A switch tap changes only the row's own label
 * and leaves mDataList as it is, so the host decides the new status, and rebinding shows the
 * status from the data again.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListenerType;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.HeXiaoListBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class HeXiaoPeopleListAdapter extends com.bz.yilianlife.base.BaseAdapter<HeXiaoListBean.ResultBean> {
    /**
     * Set from the constructor argument and used for the Glide avatar loads.
     */
    protected Context mContext;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    private LayoutInflater mInflater;
    int checkposition;
    private OnItemClickListenerType mItemOnClickListener;

    public HeXiaoPeopleListAdapter(Context context) {
        super(context);
        mContext = context;
    }


    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hexiao_people;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setmItemOnClickListener(OnItemClickListenerType mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }


    @Override
    public void onBindItemHolder(ViewHolder helper, final int i) {
        TextView text_look_hx = (TextView) helper.getView(R.id.text_look_hx);
        QMUIRadiusImageView img_header = (QMUIRadiusImageView) helper.getView(R.id.img_header);
        TextView text_name_phone = (TextView) helper.getView(R.id.text_name_phone);
        TextView text_hx_id = (TextView) helper.getView(R.id.text_hx_id);
        CheckBox switch_button = (CheckBox) helper.getView(R.id.switch_button);
        TextView text_jy = (TextView) helper.getView(R.id.text_jy);
        Button btnDelete = (Button) helper.getView(R.id.btnDelete);

        // The null check is made on getAvatar itself, because the concatenated string is never
        // null.
        String image = "" + mDataList.get(i).getAvatar();
        if (mDataList.get(i).getAvatar() != null) {
            Glide.with(mContext)
                    .load(image)
                    .into(img_header);
        } else {
            // Clearing first cancels any load still pending for this recycled view, so a previous
            // row's avatar cannot land on top of the default image.
            Glide.with(mContext).clear(img_header);
            img_header.setImageResource(R.mipmap.default_image);
        }

        text_name_phone.setText(mDataList.get(i).getName() + " " + mDataList.get(i).getTel());
        text_hx_id.setText("id:" + mDataList.get(i).getId());

        // Status 0 shows the switch checked; any other value leaves it unchecked.
        if (mDataList.get(i).getStatus() == 0) {
            text_jy.setText("启用");
            switch_button.setChecked(true);
        } else {
            text_jy.setText("禁用");
            switch_button.setChecked(false);
        }

        // isChecked already reflects the tap when onClick runs, so a switch that is checked after
        // the tap sends code 1 and an unchecked one sends code 2. mItemOnClickListener must be set
        // before any tap, since all three handlers call it without a null check, and i is the
        // position captured at bind.
        switch_button.setOnClickListener(v -> {
            if (switch_button.isChecked()) {
                text_jy.setText("启用");
                mItemOnClickListener.onItemClick(v, i, 1);
            } else {
                text_jy.setText("禁用");
                mItemOnClickListener.onItemClick(v, i, 2);
            }
        });

        // 查看核销
        text_look_hx.setOnClickListener(v -> {
            mItemOnClickListener.onItemClick(v, i, 3);
        });


        //删除
        btnDelete.setOnClickListener(v -> {
            mItemOnClickListener.onItemClick(v, i, 4);
        });

    }


    public interface OnClickListenerEditOrDelete {
        public void OnClickListenerEdit(int position);

        public void OnClickListenerDelete(int position);
    }


    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }


}
