/*
 * Fills an AdapterView with categories from the list passed to the constructor; each row shows a
 * name and an image loaded through TextUtil.getImagePath. getView inflates item_daohang only when
 * no recycled view is offered, caches the two child views in a holder stored as the view's tag,
 * and reuses that holder afterwards. getItem and getItemId return null and 0 for every position,
 * so callers must read row data from their own list. The selected index and the two listener
 * fields are held here and set through their setters.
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

public class SecondFenLeiAdapter extends android.widget.BaseAdapter {
    private List<SecondFenleiBean.ResultBean> list;//全部数据

    private Context context;

    /**
     * A single holder field shared across calls; each getView reassigns it before use, so it
     * refers to the row being built at that moment.
     */
    private ViewHolder holder;

    int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    public SecondFenLeiAdapter(Context context, List<SecondFenleiBean.ResultBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The constructor's list must be non-null. The list is kept by reference, so the count
        // follows any changes the owner makes to it.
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

        // A null view means there is nothing to recycle, so item_daohang is inflated with no
        // parent and a new holder is attached as its tag; otherwise the holder from the earlier
        // inflation is taken back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_daohang, null);
            holder.text_dh_name = (TextView) view.findViewById(R.id.text_dh_name);
            holder.iv_member = (ImageView) view.findViewById(R.id.iv_member);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String image = list.get(i).getImage();
        String name = list.get(i).getName();

        holder.text_dh_name.setText("" + name);

        // Image loading is handed to TextUtil.getImagePath with the row's image string and the
        // holder's ImageView.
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

    private ItemOnClickListener mItemOnClickListener;

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }


    private SecondFenLeiAdapter.OnClickListenerEditOrDelete onClickListenerEditOrDelete;


    public void setOnClickListenerEditOrDelete(SecondFenLeiAdapter.OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }


    /**
     * Callback contract with separate delete and edit actions, each taking a row position; the
     * implementation is supplied through setOnClickListenerEditOrDelete.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerDelete(int position);

        void OnClickListenerEdit(int position);
    }

}
