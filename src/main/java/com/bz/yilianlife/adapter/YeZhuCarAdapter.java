/*
 * Shows a list of ShenHeListBean.ResultBean entries as ListView rows, each with a checkbox, name,
 * mobile number, address, two action buttons and an optional grid of face images. getView inflates
 * the row layout only for fresh views, caching child views in a ViewHolder tag, then rebinds every
 * field for the position. Taps are not applied here: checkbox changes go to the CheckInterface and
 * button taps go to the listener set with setmItemOnClickListener. The caller updates the beans
 * and refreshes the adapter.
 */
package com.bz.yilianlife.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListenerType;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShenHeListBean;
import com.bz.yilianlife.utils.MyGridView;

import java.util.List;

public class YeZhuCarAdapter extends android.widget.BaseAdapter {

    /**
     * Rows are read from this list by position, and getCount reports its size, so it must be
     * non-null from construction on.
     */
    private List<ShenHeListBean.ResultBean> list;
    private Activity context;
    private CheckInterface checkInterface;
    private OnItemClickListenerType onItemClickListener;

    public void setOnItemClickListener(OnItemClickListenerType onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public YeZhuCarAdapter(Activity activity, List<ShenHeListBean.ResultBean> list) {
        this.list = list;
        this.context = activity;

    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Receives the row position and the checkbox state after the tap. The adapter does not write
     * this state back into the bean, so the receiver must update isChecked and refresh, or the
     * next bind restores the old value.
     */
    public interface CheckInterface {

        /**
         * 复选框接口
         *
         * @param position  组元素位置
         * @param isChecked 组元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    private ViewHolder holder;
    ShenHeListBean.ResultBean caterBean;
    ImageYeZhuAdapter zhuAdapter;
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflation and findViewById run only for a fresh view. A recycled view brings its
        // ViewHolder back through the tag, so every field below must be reset for the new
        // position.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_student_layout, null);
            holder.student_check = (CheckBox) view.findViewById(R.id.student_check);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.phone = (TextView) view.findViewById(R.id.phone);
            holder.house_num = (TextView) view.findViewById(R.id.house_num);
            holder.text_tg = (TextView) view.findViewById(R.id.text_tg);
            holder.text_jj = (TextView) view.findViewById(R.id.text_jj);
            holder.my_gridview = (MyGridView) view.findViewById(R.id.my_gridview);
            holder.lin_yz_photo = (LinearLayout) view.findViewById(R.id.lin_yz_photo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        caterBean = list.get(position);
        // Both branches set the state because a recycled row still holds the checkbox state of the
        // row it showed before.
        if(caterBean.isChecked()){
            holder.student_check.setChecked(true);
        }else{
            holder.student_check.setChecked(false);
        }
        // A new listener replaces the old one on each bind so that it reports this position. By
        // the time onClick runs the CheckBox has already toggled, so isChecked() gives the new
        // state.
        holder.student_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInterface.checkGroup(position, ((CheckBox) view).isChecked());
            }
        });
        holder.name.setText(""+list.get(position).getName());
        holder.phone.setText(""+list.get(position).getMobile());
        holder.house_num.setText(""+list.get(position).getAddress());
        // The two buttons share one callback and are told apart by the third argument: 0 for
        // text_tg, 1 for text_jj. Both use mItemOnClickListener, not onItemClickListener.
        holder.text_tg.setOnClickListener(v -> {
            mItemOnClickListener.onItemClick(v,position,0);
        });
        holder.text_jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemOnClickListener.onItemClick(v,position,1);
            }
        });
        // An empty faceList hides the photo section. Otherwise a new ImageYeZhuAdapter over this
        // row's list replaces the grid adapter the recycled view had. faceList must be non-null
        // because size() is called on it.
        if(list.get(position).faceList.size() == 0){
            holder.lin_yz_photo.setVisibility(View.GONE);
        }else{
            holder.lin_yz_photo.setVisibility(View.VISIBLE);
            zhuAdapter = new ImageYeZhuAdapter(context,list.get(position).faceList);
            holder.my_gridview.setAdapter(zhuAdapter);
            zhuAdapter.notifyDataSetChanged();
        }
        return view;
    }

    private class ViewHolder {
        CheckBox student_check;
        TextView name, phone, house_num;
        TextView text_tg,text_jj;
        MyGridView my_gridview;
        LinearLayout lin_yz_photo;
    }

    /**
     * Receives the text_tg and text_jj taps bound in getView. It is set through
     * setmItemOnClickListener.
     */
    private OnItemClickListenerType mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public void setmItemOnClickListener(OnItemClickListenerType mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface ItemOnClickListener{

        void itemOnClickListener(View view, int i, int n);
    }
    public interface OnClickListenerEditOrDelete{

        void OnClickListenerEdit(int i);

        void OnClickListenerDelete(int i);
    }

}
