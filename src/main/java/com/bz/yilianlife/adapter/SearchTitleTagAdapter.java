/*
 * Shows a row of string tags in a RecyclerView, highlights the tag whose position equals a
 * selected index, and reports taps by position. Callers pass a new list to
 * notifyDataSetChanged(List), which stores it and triggers a rebind. onBindViewHolder then hands
 * each string to the holder, which styles the row as selected or plain and hides the right-hand
 * divider on the final item. Both the selected index and the list are static, so every adapter
 * instance shares them and the holder reads them directly. setCheckposition only assigns the
 * index, so a new highlight appears only after the rows are bound again.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;

import java.util.List;

public class SearchTitleTagAdapter extends BaseAdapter<RecyclerView.ViewHolder, String> {
    private final static String TAG = "PlayListAdapter";

    private Context mContext;


    private SearchTitleTagAdapter.OnPlayListClickListener listener;

    public SearchTitleTagAdapter(Context context) {
        super(context);
        this.mContext = context;
    }
    /**
     * Selected tag index, compared against each holder's layout position during binding. It starts
     * at 0, so the first tag is highlighted until another index is set, and a value set through
     * one adapter is seen by all instances.
     */
    static int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        // Writes the shared static field through this; rows already on screen keep their old
        // styling until the adapter rebinds them.
        this.checkposition = checkposition;
    }

    /**
     * Static as well, because the static ViewHolder reads list.size() to find the last item; it is
     * null until notifyDataSetChanged(List) runs, and getItemCount() reports no items before then.
     */
    static List<String>  list;
    @Override
    public void notifyDataSetChanged(List<String> playLists) {
        // Keeps the caller's list reference, so later changes made by the caller to that same list
        // show up on the next bind.
        this.list=playLists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchTitleTagAdapter.ViewHolder(getInflater()
                .inflate(R.layout.item_search_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchTitleTagAdapter.ViewHolder) {
            final SearchTitleTagAdapter.ViewHolder viewHolder = (SearchTitleTagAdapter.ViewHolder) holder;
            // Indexes the static list directly with the bind position, so the list must already be
            // set when binding runs.
            String play = list.get(position);
            viewHolder.setPlayListInfo(mContext, play);//填充item的数据
            // A new click lambda is attached on every bind and captures this bind's position. The
            // listener is read from the field at bind time, so a listener set later reaches a row
            // only after that row is bound again.
            viewHolder.onSetListClickListener(listener, position);
        }
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setListener(SearchTitleTagAdapter.OnPlayListClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static nested holder, so it can reach the outer static checkposition and list but no
     * instance fields. The six views are looked up once here and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlPlayList;
        private RelativeLayout rel_parent;
        private ImageView img_left;
        private TextView text_remai;
        private ImageView img_bottom_bg;
        private View view_right;

        ViewHolder(View itemView) {
            super(itemView);
            rlPlayList  = itemView.findViewById(R.id.rlPlayList);
            rel_parent  = itemView.findViewById(R.id.rel_parent);
            img_left  = itemView.findViewById(R.id.img_left);
            text_remai  = itemView.findViewById(R.id.text_remai);
            img_bottom_bg  = itemView.findViewById(R.id.img_bottom_bg);
            view_right = itemView.findViewById(R.id.view_right);
        }

        /**
         * Compares the shared selected index with getLayoutPosition(). A match shows the left and
         * bottom images and uses 18sp text in color_ff943; any other row hides them and uses 15sp
         * text in color_222. For example, with checkposition 2, rows 0, 1 and 3 get the plain
         * style and row 2 the highlighted one.
         */
        void setPlayListInfo(final Context context, String playList) {


            // playList must be non-null, because toString() is called on it before the
            // concatenation.
            text_remai.setText("" + playList.toString());

            if(checkposition!=getLayoutPosition()){
                img_left.setVisibility(View.GONE);
                img_bottom_bg.setVisibility(View.GONE);
                text_remai.setTextSize(15);
                text_remai.setTextColor(context.getResources().getColor(R.color.color_222));
            }else {
                img_left.setVisibility(View.VISIBLE);
                img_bottom_bg.setVisibility(View.VISIBLE);
                text_remai.setTextSize(18);
                text_remai.setTextColor(context.getResources().getColor(R.color.color_ff943));
            }
            // 最后一项不显示右侧分隔线
            if (getLayoutPosition() == list.size() -1) {

                view_right.setVisibility(View.GONE);
            } else {
                view_right.setVisibility(View.VISIBLE);
            }
        }

        void onSetListClickListener(final SearchTitleTagAdapter.OnPlayListClickListener listener, final int position) {
            // The tap target is rlPlayList rather than the whole item view; with a null listener
            // the tap does nothing.
            rlPlayList.setOnClickListener(v-> {
                    if (listener != null) {
                        listener.onClickListener(position);
                    }
            });

        }

    }

    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }


}
