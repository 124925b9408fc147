/*
 * Lists Person entries as name rows grouped under first-letter headings. Each row carries its
 * header word, but the heading is shown only when that word differs from the previous entry's, so
 * a run of equal letters shares one heading. The grouping relies on the list already being sorted
 * by header word; unsorted input repeats headings. Views are reused through a ViewHolder stored in
 * each view's tag.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.Person;

import java.util.List;

public class MyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Person> list;

    public MyAdapter(Context context, List<Person> list){
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the Person itself. getItemId returns the position, so ids follow the
        // position rather than the entry when the list changes.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_xiaoqu_list,null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.text_xiaoqu_name);
            holder.tv_word = (TextView) convertView.findViewById(R.id.tv_word);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        //获取该位置的首字母
        String headerWord = list.get(position).getHeaderWord();
        //设置首字母
        holder.tv_word.setText(headerWord);
        //设置名字
        holder.tv_name.setText(list.get(position).getName());

        // The first row always shows its heading. For header words A, A, B the headings come out
        // visible, gone, visible. Both visible cases are set explicitly because a recycled view
        // may have been GONE.
        if (position == 0){
            holder.tv_word.setVisibility(View.VISIBLE);
        }else {
            //判断第一个字母是否相等
            if (headerWord.equals(list.get(position - 1).getHeaderWord())){
                holder.tv_word.setVisibility(View.GONE);
            }else {
                holder.tv_word.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }


    private class ViewHolder{
        private TextView tv_name;
        private TextView tv_word;
    }

    /**
     * item item上的单击监听事件,使用接口回调
     */
    public interface ItemOnClickListener {
        /**
         * view
         * 当前触发 item
         */
        void itemOnClickListener(View view, int inputPosition);

    }

    private ItemOnClickListener mItemOnClickListener;

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    //创建 item 监听回调
    public interface OnClickListenerEditOrDelete {
        //点击编辑
        void OnClickListenerEdit(int position);

        //点击删除
        void OnClickListenerDelete(int position);
    }

}
