/*
 * Backs a list view with one text row per role entry, showing each entry's role name. getView
 * inflates the row layout once, keeps its text view in a holder stored as the view's tag, and on
 * reuse reads the holder back instead of searching the layout again. A tap on a row's text goes,
 * with the row's position, to the listener given to setOnItemClickListener, so that listener has
 * to be set before rows are shown.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.WuYeGuanLiBean;

import java.util.List;

public class XiaoQuNameAdapter extends BaseAdapter {

    private ViewHolder holder;
    private java.util.List<WuYeGuanLiBean.ResultBean.RoleListBean> list;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    private Context      context;
    int checkposition;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public XiaoQuNameAdapter(Context context, List<WuYeGuanLiBean.ResultBean.RoleListBean> list) {
        this.list = list;
        this.context = context;
    }

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    public int getCount() {
        // The row count follows the list passed to the constructor. The adapter keeps that same
        // list object, so changes made to it by the caller appear once the view is refreshed.
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // Only a fresh row is inflated and tagged with a new holder. A recycled row already
        // carries its holder from an earlier pass.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaoqu_name, null);
            holder.text_fenlei = convertView.findViewById(R.id.text_fenlei);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       String detail = list.get(position).getRoleName();
        // Appending an empty string turns a null role name into the text "null" instead of passing
        // null to the view.
        holder.text_fenlei.setText(detail+"");

        // A new listener is attached on every bind. A recycled row therefore reports the position
        // it is bound to now, not the one it was first built for.
        holder.text_fenlei.setOnClickListener(v ->
        {onItemClickListener.onItemClick(v, position);}
        );


        return convertView;
    }

    private class ViewHolder {
        TextView text_fenlei;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    // 按钮监听回调
    public interface ItemOnClickListener {

        void itemOnClickListener(View widget, int pos, int flag);
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int pos);
        void OnClickListenerDelete(int pos);
    }

}
