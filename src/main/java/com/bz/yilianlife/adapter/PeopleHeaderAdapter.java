/*
 * Renders ShenPiPersonBean entries as avatar tiles. A user id of "-1" is an add tile, a real user
 * shows an avatar, a name, an optional remove icon and an approval badge, and a null id shows an
 * empty default tile. checkposition works as a mode flag: 1 hides remove icons on real users, and
 * any other value shows them. Taps on the add tile and on remove icons both go to one
 * OnItemClickListener. Remove taps pass a null view, so the listener can tell a removal from an
 * add.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShenPiPersonBean;

import java.util.List;

public class PeopleHeaderAdapter extends BaseAdapter {
    private List<ShenPiPersonBean.DataBean.PersonBean> list;
    private Context context;
    private ViewHolder holder;
    /**
     * Must be set before taps arrive, because both click handlers call it without a null check.
     */
    OnItemClickListener onItemClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;


    /**
     * Mode flag: 1 hides remove icons, and any other value, including the default 0, shows them on
     * real users. The remove handler never reads it, so hiding the icon is the only thing that
     * blocks removal.
     */
    int checkposition;

    public PeopleHeaderAdapter(Context context, List<ShenPiPersonBean.DataBean.PersonBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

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
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leave_header, null);
            holder.img_people_header = convertView.findViewById(R.id.img_people_header);
            holder.img_close = convertView.findViewById(R.id.img_close);
            holder.img_next = convertView.findViewById(R.id.img_next);
            holder.text_user_name = convertView.findViewById(R.id.text_user_name);
            holder.img_checked = convertView.findViewById(R.id.img_checked);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only img_next is reset here. img_checked is set by the approval block below on every
        // bind.
        holder.img_next.setVisibility(View.GONE);
        String user_id = list.get(position).getUser_id();
        String head_img = list.get(position).getHead_img();
        // A null user id clears the avatar, name and close icon left by the recycled view.
        if (user_id != null) {
            // The add tile takes its drawable straight from resources instead of going through
            // Glide. Its remove icon and name are cleared.
            if (user_id.equals("-1")) {
                holder.img_close.setVisibility(View.GONE);
                holder.img_people_header.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_add));
                holder.text_user_name.setText("");
            } else {
                // Example: in mode 1, a real user shows an avatar and a name with no remove icon.
                // In mode 0, the same tile also shows the remove icon.
                if (checkposition == 1) {
                    holder.img_close.setVisibility(View.GONE);
                } else {
                    holder.img_close.setVisibility(View.VISIBLE);
                }
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.header_img) // 预加载图片
                        .fallback(R.drawable.header_img) // url为空的时候,显示的图片
                        .error(R.drawable.header_img);// 图片加载失败后，显示的图片
                Glide.with(context).load(head_img).apply(options).into(holder.img_people_header);
                String name = list.get(position).getName();
                holder.text_user_name.setText("" + name);
            }
        } else {
            holder.img_close.setVisibility(View.GONE);
            // Clearing cancels any pending Glide load for the recycled view, so a late result
            // cannot replace the default image set on the next line.
            Glide.with(context).clear(holder.img_people_header);
            holder.img_people_header.setImageResource(R.drawable.header_img);
            holder.text_user_name.setText("");
        }
        // The badge is set for every entry, including add and empty tiles, from is_approval alone.
        // For example, a value of 2 shows the cross.
        int is_approval = list.get(position).getIs_approval();
        // 0 hides the badge; 1 shows the tick and any other value the cross.
        if (is_approval == 0) {
            holder.img_checked.setVisibility(View.GONE);
        } else {
            holder.img_checked.setVisibility(View.VISIBLE);
            if (is_approval == 1) {
                holder.img_checked.setImageDrawable(context.getResources().getDrawable(R.drawable.dui));
            } else {
                holder.img_checked.setImageDrawable(context.getResources().getDrawable(R.drawable.cuo));
            }
        }

        // Handlers are replaced on each bind, so the position they capture matches the row's
        // current entry.
        holder.img_people_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add entry forwards the tap.
                if ("-1".equals(list.get(position).getUser_id())) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Fires whenever the icon is tapped, whatever the mode, and passes a null view to mark the
        // tap as a removal.
        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(null, position);
            }
        });

        return convertView;
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    private class ViewHolder {
        ImageView img_people_header;
        ImageView img_close;
        TextView text_user_name;
        ImageView img_checked;
        ImageView img_next;
    }

    //    信息接口
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }
}
