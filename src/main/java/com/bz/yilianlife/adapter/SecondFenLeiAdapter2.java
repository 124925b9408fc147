/*
 * Fills an AdapterView with categories from the list passed to the constructor, using the
 * ui_item_daohang row layout; each row shows a name and an image loaded through
 * TextUtil.getImagePath. getView inflates a row only when no recycled view is offered, keeps the
 * looked-up views in a holder stored as the view's tag, and reuses them on later calls. getItem
 * and getItemId return null and 0 for every position. The item listener field is typed with
 * SecondFenLeiAdapter's interface, while the edit/delete listener uses the one declared in this
 * class.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.SecondFenleiBean;
import com.bz.yilianlife.utils.TextUtil;

import java.util.List;

public class SecondFenLeiAdapter2 extends android.widget.BaseAdapter {
    private List<SecondFenleiBean.ResultBean> list;//全部数据

    private Context context;

    private ViewHolder holder;

    int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    public SecondFenLeiAdapter2(Context context, List<SecondFenleiBean.ResultBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The constructor's list must be non-null; because the list is held by reference, the
        // count follows the owner's later changes.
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // With no recycled view, ui_item_daohang is inflated and its holder is stored as the tag;
        // a recycled view returns its earlier holder through getTag().
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ui_item_daohang, null);
            holder.text_dh_name = (TextView) view.findViewById(R.id.text_dh_name);
            holder.iv_member = (ImageView) view.findViewById(R.id.iv_member);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Row data is read by position from the held list, so i must be within getCount().
        String image = list.get(i).getImage();
        String name = list.get(i).getName();

        holder.text_dh_name.setText("" + name);

        TextUtil.getImagePath(context,image,holder.iv_member,3);

        return view;
    }



    private class ViewHolder {
        TextView text_dh_name;
        ImageView iv_member;
    }

    // 接口
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int postion, int int_type);
    }

    /**
     * Typed as SecondFenLeiAdapter.ItemOnClickListener rather than the ItemOnClickListener
     * declared above, so callers of setmItemOnClickListener must implement the other adapter's
     * interface.
     */
    private SecondFenLeiAdapter.ItemOnClickListener mItemOnClickListener;

    public void setmItemOnClickListener(SecondFenLeiAdapter.ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }


    private SecondFenLeiAdapter2.OnClickListenerEditOrDelete onClickListenerEditOrDelete;


    public void setOnClickListenerEditOrDelete(SecondFenLeiAdapter2.OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }


    /**
     * Delete and edit callbacks, each taking a row position, supplied through
     * setOnClickListenerEditOrDelete.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerDelete(int position);

        void OnClickListenerEdit(int position);
    }

}
