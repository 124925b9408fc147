/*
 * Binds each JiFenDetailBean.ResultBean from the base class's mDataList into an
 * item_address_mingxi row. Each row shows the remark, the creation time and an amount with a plus
 * or minus sign chosen by the entry's type. The two listener setters only store their callbacks,
 * and onBindItemHolder does not read them.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener5;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.JiFenDetailBean;

public class MingXiAdapter extends BaseAdapter<JiFenDetailBean.ResultBean>  {

    int checkposition;
    protected Context mContext;

    private LayoutInflater mInflater;
    @Override
    public void onBindItemHolder(ViewHolder helper, int position) {
        TextView text_jl_title=helper.getView(R.id.text_jl_title);
        TextView text_time=helper.getView(R.id.text_time);
        TextView text_jl_num=helper.getView(R.id.text_jl_num);
       // Prefixing with "" turns a null remark or time into the text "null" instead of passing
       // null to setText.
       text_jl_title.setText(""+mDataList.get(position).getRemark());
        text_time.setText(""+mDataList.get(position).getCreateTime());
       // Type 1 shows getPointsIn with a plus sign, for example 20 becomes "+20". Any other type
       // shows getPointsOut with a minus sign, for example 5 becomes "-5".
       if (mDataList.get(position).getType()==1){

           String s=""+mDataList.get(position).getPointsIn();
           text_jl_num.setText("+"+s);
       }else {
           String s=""+mDataList.get(position).getPointsOut();
           text_jl_num.setText("-"+s);
       }
    }

    /**
     * item item上的单击监听事件,使用接口回调
     */
    public interface ItemOnClickListener {
        /**
         * view 当前触发 item inputPosition 当前被点击的 item 的索引
         */
        void itemOnClickListener(View view, int inputPosition);
    }

    private OnItemClickListener5 mItemOnClickListener;

    public void setmItemOnClickListener(OnItemClickListener5 mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    //创建 item 监听回调
    public interface OnClickListenerEditOrDelete {
        //点击编辑
        void OnClickListenerEdit(int position);

        //点击删除
        void OnClickListenerDelete(int position);
    }

    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onclickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onclickListenerEditOrDelete;
    }
    public MingXiAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_address_mingxi;
    }
    @Override
    public int getItemCount() {
        // The row count comes straight from mDataList, which is held by the base class.
        return mDataList.size();
    }


}
