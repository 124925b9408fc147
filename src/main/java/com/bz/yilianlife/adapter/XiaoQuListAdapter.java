/*
 * Lists the Person entries passed in at construction by name in item_xiaoqu_list rows, and keeps a
 * checked position that callers read and write.
 */
package com.bz.yilianlife.adapter;

import com.bz.yilianlife.Interface.OnItemClickListener3;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.Person;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XiaoQuListAdapter  extends BaseQuickAdapter<Person, BaseViewHolder> {
    /**
     * Starts at -1, outside any valid row index. convert never reads it, so changing it does not
     * redraw rows.
     */
    private int checkposition = -1;


    public XiaoQuListAdapter(List<Person> data) {
        super(R.layout.item_xiaoqu_list,data);
    }

    XiaoQuOpenMenAdapter adapter;
    private OnItemClickListener3 onItemClickListener3;

    public void setOnItemClickListener(OnItemClickListener3 onItemClickListener){
        this.onItemClickListener3=onItemClickListener;
    }


    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    List<String> list=new ArrayList<>();
    @Override
    protected void convert(BaseViewHolder helper, Person item) {
        helper.setText(R.id.text_xiaoqu_name,item.getName());
    }
}
