/*
 * Shows selectable people as rows with an avatar, a name and a check box, with each box bound from
 * the item's ischecked flag. Taps do not change the data directly. Both the row and the box report
 * the wanted checked state and the row position to CheckInterface.checkGroup, and the caller
 * updates the item. The avatar uses the header_img drawable while loading, when head_img is null
 * and when loading fails.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.Interface.OnItemClickListener2;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.UserListBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ChoosePeopleAdapter extends com.bz.yilianlife.base.BaseAdapter<UserListBean.DataBean.ListBeanXX.ListBeanX.ListBean> {

    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChoosePeopleAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_people_msg;
    }

    /**
     * Must be set before rows are tapped, because both click handlers call it without a null
     * check.
     */
    private CheckInterface checkInterface;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public interface CheckInterface {
        void checkGroup(int position, boolean isChecked);
    }

    @Override
    public void onBindItemHolder(final ViewHolder holder, final int position) {

        QMUIRadiusImageView image_header = (QMUIRadiusImageView) holder.getView(R.id.image_header);
        TextView text_people_name = (TextView) holder.getView(R.id.text_people_name);

        CheckBox check_img = (CheckBox) holder.getView(R.id.check_img);
        RelativeLayout rel_daka = (RelativeLayout) holder.getView(R.id.rel_daka);
        String head_img = mDataList.get(position).getHead_img();
        Glide.with(mContext).load(head_img)
                .apply(new RequestOptions().placeholder(R.drawable.header_img)
                        .fallback(R.drawable.header_img)
                        .error(R.drawable.header_img))
                .into(image_header);


        text_people_name.setText(mDataList.get(position).getName() + "");
        // The box is set from the data on every bind, so a reused row does not keep the previous
        // person's check mark.
        if (mDataList.get(position).getIschecked()) {
            check_img.setChecked(true);
        } else
            check_img.setChecked(false);

        // 点击整行时切换该项的选中状态
        rel_daka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's state is read at tap time and the opposite is requested, so a checked
                // box sends false and an unchecked box sends true.
                if (check_img.isChecked()) {
                    checkInterface.checkGroup(position, false);
                } else {
                    checkInterface.checkGroup(position, true);
                }
            }
        });


        // A CheckBox toggles itself before its click listener runs, so isChecked here is already
        // the new state and is sent unchanged.
        check_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });

    }


    /**
     * Loads the model with Glide and sets the loaded drawable as the target view's background
     * instead of an image source.
     */
    public static void LoadImgToBackground(Context context, Object model, final View targetView) {
        Glide.with(context)
                .load(model)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        targetView.setBackgroundDrawable(resource);

                    }

                });
    }

}
