/*
 * Shows a partial-shadow dropdown of ShangQuanListBean entries as wrapping chips and lets the user
 * toggle one. The resulting businessId, or null when the selected chip is tapped again, goes to
 * OnConfirmListener, and the dropdown closes. onCreate turns each entry into a ChooseBean in the
 * same order and marks entries whose id equals the incoming businessId. Because of this, an
 * adapter position also indexes resultBeans. businessId is the selection state read at creation
 * and rewritten on each tap.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ChooseShopAdapter2;
import com.bz.yilianlife.bean.ChooseBean;
import com.bz.yilianlife.bean.ShangQuanListBean;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class ShangQuanPop extends PartShadowPopupView {

    @BindView(R.id.my_gridview)
    RecyclerView my_gridview;
    public OnConfirmListener onConfirmListener;
    ChooseShopAdapter2 fenLeiAdapter;
    public ArrayList<ShangQuanListBean.ResultBean> resultBeans;
    /**
     * Filled in onCreate with one ChooseBean per entry of resultBeans, in the same order.
     */
    public ArrayList<ChooseBean> list=new ArrayList<>();
    public String businessId;
    public ShangQuanPop(Context context, ArrayList<ShangQuanListBean.ResultBean> list, String businessId,OnConfirmListener onConfirmListener) {
        super(context);

        this.resultBeans=list;
        this.onConfirmListener=onConfirmListener;
        this.businessId=businessId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        for (ShangQuanListBean.ResultBean listBean:resultBeans){
            ChooseBean chooseBean=new ChooseBean();
            chooseBean.name=listBean.getName();
            // An empty businessId means nothing is preselected. Otherwise every entry whose id
            // equals it is marked.
            if(!StringUtil.isEmpty(businessId)){
                if(listBean.getId().equals(businessId)){
                    chooseBean.isSelect=true;
                }
            }
            list.add(chooseBean);

        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        // With no entries the list view is hidden.
        if(list.size()!=0){
            my_gridview.setVisibility(View.VISIBLE);
        }else {
            my_gridview.setVisibility(View.GONE);
        }
        fenLeiAdapter=new ChooseShopAdapter2();
        my_gridview.setLayoutManager(flexboxLayoutManager);
        my_gridview.setAdapter(fenLeiAdapter);
        fenLeiAdapter.addData(list);

        fenLeiAdapter.notifyDataSetChanged();
        fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected chip deselects it and reports null. Tapping any other chip
                // clears all flags, selects that chip and reports its id.
                if(fenLeiAdapter.getData().get(position).isSelect){
                    fenLeiAdapter.getData().get(position).isSelect=false;
                    businessId=null;
                }else {
                    for (int i=0;i<fenLeiAdapter.getData().size();i++){
                        fenLeiAdapter.getData().get(i).isSelect=false;
                    }
                    // Indexing resultBeans by the adapter position works because list was built
                    // from it in the same order and length.
                    businessId=resultBeans.get(position).getId();
                    fenLeiAdapter.getData().get(position).isSelect=true;
                }
                onConfirmListener.onClickfirm(businessId);

                // The dropdown closes after every tap, including a deselect.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_shangquan;
    }

    public interface OnConfirmListener {
        void onClickfirm(String businessId);
    }
}
