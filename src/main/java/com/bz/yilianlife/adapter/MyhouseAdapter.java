/*
 * Shows each user region entry as a text chip in an Android AdapterView and highlights the row
 * whose index equals checkposition. The caller owns both the list passed to the constructor and
 * the selected index. setCheckposition only stores the value, so the caller must also refresh the
 * adapter (for example with notifyDataSetChanged) before the highlight moves. getView reuses row
 * views through a ViewHolder kept in the view tag, and repaints the text and the selected or
 * unselected style on every bind.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyPhoneMsgBean;

import java.util.List;

public class MyhouseAdapter extends BaseAdapter {
    private List<MyPhoneMsgBean.ResultBean.UserBean> list;
    private Context context;
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    /**
     * Index of the highlighted row. It defaults to 0, so the first entry is highlighted until
     * setCheckposition is called. It is not checked against the list size, so a value outside
     * 0..count-1 leaves every row unselected.
     */
    int checkposition;

    public MyhouseAdapter(Context context, List<MyPhoneMsgBean.ResultBean.UserBean> list) {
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
        // Reads the caller's list on every call, so entries the caller adds or removes show up
        // after a refresh. A null list throws here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a brand-new row: it is inflated and its TextView lookup is
        // cached in the tag. Otherwise the cached holder is taken back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_house_img, null);
            holder.text_house_name = convertView.findViewById(R.id.text_house_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns a null region name into the text "null" instead
        // of passing null to setText.
        holder.text_house_name.setText("" + list.get(position).getRegionName());
        // Both branches set the text colour and the background, so a recycled view never keeps
        // another row's style. Example: with checkposition 2, row 2 gets white text on the first
        // drawable, and rows 0, 1 and 3 get colour_677 text on the _null drawable.
        if (checkposition == position) {
            holder.text_house_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_house_name.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_12dp));
        } else {
            holder.text_house_name.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_house_name.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_12dp_null));
        }

        return convertView;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    /**
     * Holds the single TextView found in each row view and is stored as that view's tag.
     */
    private class ViewHolder {
        TextView text_house_name;
    }

    /**
     * Adapter 点击事件
     */
    public interface ItemOnClickListener {

        void itemOnClickListener(View view, int position, int tag);

    }

    //    信息接口
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }
}
