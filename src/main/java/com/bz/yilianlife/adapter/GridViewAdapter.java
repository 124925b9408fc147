/*
 * Renders one page of a paged grid. The constructor copies that page's slice of the shared
 * DataBean list, and getView shows it as a single card holding a title, a background chosen by
 * page parity and a vertical RecyclerView driven by a SearchMsgAdapter. Taps inside that inner
 * list go to the OnItemClickListener3 with both this page's index and the tapped position within
 * the page.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.Interface.OnItemClickListener3;
import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.DataBean;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends android.widget.BaseAdapter {
    Context mcontext;

    /**
     * Holds only this page's slice, not the whole list.
     */
    private List<DataBean> dataList;

    OnItemClickListener3 onItemClickListener;

    List<Integer> list_num;

    List<String> list_name;

    public void setOnItemClickListener(OnItemClickListener3 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    int page_p;

    /**
     * Copies the items whose index runs from p_pos up to, but not including, page_sum, so page_sum
     * is an end index, not a page size. With a list of 10, p_pos 4 and page_sum 8, items 4 to 7
     * are kept; when p_pos is at or past page_sum the page is empty.
     */
    public GridViewAdapter(List<DataBean> list, int page_p, Context context, List<Integer> list_num, List<String> list_name, int p_pos, int page_sum) {
        mcontext = context;
        dataList = new ArrayList<>();
        this.list_num = list_num;
        this.list_name = list_name;
        this.page_p = page_p;
        for (int i = p_pos; i < list.size(); i++) {
            if (i < page_sum) {
                // 将每个页面对应的数据放入dataList
                dataList.add(list.get(i));
            }
        }

    }


    /**
     * The grid shows one cell per page, so getView is asked only for position 0 and the whole
     * slice goes into that cell's inner list.
     */
    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates the layout and caches its child views in the tag once, then reuses them when
        // the cell view is recycled.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gridview,
                    viewGroup, false);
            viewHolder.recyclerView = view.findViewById(R.id.rvItem);
            viewHolder.text_title_name = view.findViewById(R.id.text_title_name);
            viewHolder.lin_all = view.findViewById(R.id.lin_all);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Log.e("111111", "datalist = " + dataList.size() + "    i = " + i);
        // An empty slice leaves the cell's views untouched; otherwise the first entry must be
        // non-null for the card to be filled.
        if (dataList.size() > 0) {
            if (dataList.get(i) != null) {
                // Even and odd pages get different background drawables, so neighbouring pages
                // alternate.
                if (page_p % 2 == 0) {
                    viewHolder.lin_all.setBackgroundResource(R.drawable.shape_jb_daffde_12);
                } else {
                    viewHolder.lin_all.setBackgroundResource(R.drawable.shape_jb_feebdc_12);
                }
                // list_name must have an entry at index page_p.
                String sName = list_name.get(page_p) + "";
                viewHolder.text_title_name.setText(sName + "");
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
                // Each getView run builds a fresh inner adapter and layout manager and loads the
                // whole slice into them.
                SearchMsgAdapter musicAdapter = new SearchMsgAdapter(mcontext);
                viewHolder.recyclerView.setAdapter(musicAdapter);
                musicAdapter.setDataList(dataList);
                musicAdapter.notifyDataSetChanged();
                // The listener field must be set before any inner row is tapped, because it is
                // called without a null check.
                musicAdapter.setOnItemClickListener((view1, p_item) -> {
                    onItemClickListener.onItemClick(view1, page_p, p_item);
                });
            }
        }

        return view;
    }

    private class ViewHolder {
        TextView text_title_name;
        RecyclerView recyclerView;

        LinearLayout lin_all;
    }
}
