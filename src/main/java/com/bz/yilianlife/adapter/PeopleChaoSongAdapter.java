/*
 * Renders ShenPiChaoSongBean entries as avatar tiles in an AdapterView. An entry with user id "-1"
 * becomes an add tile, a real user shows an avatar, a name and possibly a remove icon, and a null
 * id shows an empty default tile. checkposition works as a mode flag, not a selected index: 0
 * makes remove icons visible and active, and any other value hides them. Taps on the add tile and
 * on remove icons both go to the single OnItemClickListener5. Remove taps pass a null view, which
 * lets the listener tell the two kinds of tap apart.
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
import com.bz.yilianlife.Interface.OnItemClickListener5;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShenPiChaoSongBean;

import java.util.List;

public class PeopleChaoSongAdapter extends BaseAdapter {
    private List<ShenPiChaoSongBean.DataBean> list;
    private Context context;
    private ViewHolder holder;
    /**
     * Must be set before the user can tap, because both click handlers call it without a null
     * check.
     */
    OnItemClickListener5 onItemClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;


    /**
     * Mode flag rather than a selection. In mode 0 (the default), remove icons show on real users
     * and their taps fire. Any other value hides them and ignores their taps.
     */
    int checkposition;

    public PeopleChaoSongAdapter(Context context, List<ShenPiChaoSongBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener5 onItemClickListener) {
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
        // Both views are reset to GONE on every bind, and no branch below makes them visible, so a
        // recycled tile never carries them over.
        holder.img_next.setVisibility(View.GONE);
        holder.img_checked.setVisibility(View.GONE);
        // The user id and avatar URL are read once per bind. The name is read only for real users.
        String user_id = list.get(position).getUser_id();
        String head_img = list.get(position).getHead_img();
        // A null user id clears the avatar, name and close icon left by the recycled view.
        if (user_id != null) {
            // "-1" marks the add tile. Glide loads the local add drawable, with the same drawable
            // as placeholder, fallback and error, and the name is cleared.
            if (user_id.equals("-1")) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ico_add) // 预加载图片
                        .fallback(R.drawable.ico_add) // url为空的时候,显示的图片
                        .error(R.drawable.ico_add);// 图片加载失败后，显示的图片
                Glide.with(context).load(R.drawable.ico_add).apply(options).into(holder.img_people_header);
                holder.img_close.setVisibility(View.GONE);
                holder.img_next.setVisibility(View.GONE);
                holder.text_user_name.setText("");
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.header_img) // 预加载图片
                        .fallback(R.drawable.header_img) // url为空的时候,显示的图片
                        .error(R.drawable.header_img);// 图片加载失败后，显示的图片
                // Loading through Glide into the reused ImageView replaces any earlier request for
                // that view, so a recycled tile does not show the previous user's avatar.
                Glide.with(context).load(head_img).apply(options).into(holder.img_people_header);
                holder.img_close.setVisibility(View.VISIBLE);

                String name = list.get(position).getName();
                holder.text_user_name.setText("" + name);

            }


            // This block overrides the close-icon visibility set above. In mode 0, real users keep
            // the icon and the add tile hides it. In any other mode, every tile hides it. Example:
            // in mode 1 with three entries, no tile shows a remove icon.
            if (checkposition == 0) {

                holder.img_close.setVisibility(View.VISIBLE);
                if (user_id.equals("-1")) {
                    holder.img_close.setVisibility(View.GONE);
                }
            } else {
                holder.img_close.setVisibility(View.GONE);
                if (position == list.size() - 1) {
                    holder.img_next.setVisibility(View.GONE);
                }

            }
        } else {
            holder.img_close.setVisibility(View.GONE);
            // Clearing cancels any pending Glide load for the recycled view, so a late result
            // cannot replace the default image set on the next line.
            Glide.with(context).clear(holder.img_people_header);
            holder.img_people_header.setImageResource(R.drawable.header_img);
            holder.text_user_name.setText("");
        }
        // Handlers are created again on each bind, so the position they capture matches the row's
        // current entry.
        holder.img_people_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user id is ignored; a click reaches the
                // listener only for the add entry.
                if ("-1".equals(list.get(position).getUser_id())) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read when the tap happens, not when the row is bound, so changing
                // checkposition disables removal even before a refresh. The null view marks the
                // callback as a removal.
                if (checkposition == 0) {
                    onItemClickListener.onItemClick(null, position);
                }
            }
        });
        return convertView;
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    /**
     * Cached views for one tile, stored in the row view's tag. img_next and img_checked are looked
     * up but kept hidden by getView.
     */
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
