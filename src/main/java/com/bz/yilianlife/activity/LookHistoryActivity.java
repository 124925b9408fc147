/*
 * Shows the user's browse history as a paged server list. In an edit mode the user can check
 * entries and remove them in one request, and tapping an entry opens a goods detail screen.
 * dataBeans is the single list shared by the adapter, the per-row check callback, select-all and
 * the id builder. Selection is stored as each item's ischecked flag. page drives paging: refresh
 * resets it to 1, load-more increments it, and a failed load rolls it back. Deleting joins the
 * checked ids with commas, posts them, and on success reloads from page 1.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.LookHistoryAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.CollectListBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LookHistoryActivity extends BaseActivity implements View.OnClickListener, LookHistoryAdapter.CheckInterface {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.text_bianji)
    TextView text_bianji;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.ckAll)
    CheckBox ckAll;
    @BindView(R.id.text_no)
    TextView text_no;
    LookHistoryAdapter mAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * One-based page number sent as pageNo.
     */
    int page = 1;
    /**
     * True while in edit mode, where row checkboxes and the bottom bar are shown.
     */
    private boolean flag = false;
    List<CollectListBean.ResultBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * Comma-joined ids of the checked items, rebuilt by setGoodsid.
     */
    String goods_id = "";

    /**
     * Rebuilds goods_id from the current flags and resets it to empty first, so an old selection
     * never survives. For example, checked ids 7 and 9 give "7,9". The bottom bar is shown when
     * anything is checked and hidden otherwise.
     */
    private void setGoodsid() {
        goods_id = "";
        StringBuffer sb = new StringBuffer();
        for (CollectListBean.ResultBean.ListBean dataBean : dataBeans) {
            if (dataBean.isIschecked() == true) {
                sb.append(dataBean.getId());
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            lin_bottom.setVisibility(View.VISIBLE);
            // Drops the trailing comma left by the loop.
            sb.deleteCharAt(sb.length() - 1);
            goods_id = sb.toString();
        } else {
            lin_bottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        if (isChecked) {
            dataBeans.get(position).setIschecked(true);
        } else {
            dataBeans.get(position).setIschecked(false);
        }
        boolean allChildSameState = isAllCheck();
        if (allChildSameState) {
            ckAll.setChecked(true);// 如果所有子选项和全选项的状态相同，则改变全选的状态
        } else {
            ckAll.setChecked(false);// 否则，设置全选为未选状态
        }
        mAdapter.notifyDataSetChanged();
        setGoodsid();
    }

    // 判断是否全选
    private boolean isAllCheck() {

        for (CollectListBean.ResultBean.ListBean collectListBean : dataBeans) {
            if (collectListBean.isIschecked() != true) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
    @Override
    public int setCotentLayout() {
        return R.layout.activity_look_history;
    }
    @Override
    public void initData() {
        recy_msg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recy_msg.setEmptyView(mEmptyView);
        // The adapter is wrapped by LRecyclerViewAdapter, which supplies the refresh and load-more
        // behaviour the listeners below hook into.
        mAdapter = new LookHistoryAdapter(getApplicationContext());
        mAdapter.setCheckInterface(this);
        // Row checkboxes stay hidden until edit mode is switched on.
        mAdapter.setVisibility(false);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recy_msg.setAdapter(lRecyclerViewAdapter);
        recy_msg.setOnRefreshListener(() -> {
            // Resetting to 1 makes postCollectGoods replace the list instead of appending to it.
            page = 1;
            postCollectGoods();
        });
        recy_msg.setOnLoadMoreListener(() -> {
            // The page is incremented before the request; postCollectGoods undoes this if the load
            // fails.
            page++;
            postCollectGoods();
        });
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // A status of 0 blocks opening the item and shows an off-shelf toast.
            if (dataBeans.get(position).status == 0) {
                ToolsUtils.toast(getBaseContext(), "该商品已下架");
                return;
            }
            // Points items open the points detail screen with type "1". Other items open the
            // regular detail screen with goods id, title and specId.
            if (dataBeans.get(position).pointsProducts == 1) {
                startActivity(new Intent(LookHistoryActivity.this, JiFenGoodsDetailActivity.class)
                        .putExtra("goods_id", mAdapter.getDataList().get(position).getGoodsId())
                        .putExtra("goods_name", mAdapter.getDataList().get(position).getTitle())
                        .putExtra("type", "1")
                );
            } else {
                if(dataBeans.get(position).seckill==1){//秒杀的商品
                    startActivity(new Intent(LookHistoryActivity.this, PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", dataBeans.get(position).getGoodsId())
                            .putExtra("goods_name", dataBeans.get(position).getTitle())
                            .putExtra("specId",dataBeans.get(position).specId)
                    );
                }else{//普通的商品
                    startActivity(new Intent(LookHistoryActivity.this, PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", dataBeans.get(position).getGoodsId())
                            .putExtra("goods_name", dataBeans.get(position).getTitle())
                            .putExtra("specId",dataBeans.get(position).specId)
                    );
                }

            }
        });

        // Initial load of page 1.
        postCollectGoods();

    }
    @OnClick({R.id.img_back, R.id.text_bianji, R.id.text_no, R.id.ckAll})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finishActivity();//返回
        } else if (id == R.id.text_bianji) {
            // Toggles edit mode. Leaving it hides the checkboxes and the bar but keeps each item's
            // ischecked flag.
            flag = !flag;
            if (flag) {
                text_bianji.setText("完成");
                lin_bottom.setVisibility(View.VISIBLE);
                mAdapter.setVisibility(true);
                mAdapter.notifyDataSetChanged();
            } else {
                text_bianji.setText("编辑");
                lin_bottom.setVisibility(View.GONE);
                mAdapter.setVisibility(false);
                mAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.text_no) {
            // The ids are rebuilt from the flags right before deleting. An empty selection only
            // shows a prompt.
            setGoodsid();
            if (TextUtils.isEmpty(goods_id)) {
                ToastUtils.showToast("请选择商品");
                return;
            }
            postCollectCancle();
        } else if (id == R.id.ckAll) {
            // A CheckBox toggles itself before its click listener runs, so isChecked already holds
            // the new state, which is copied to every item. goods_id is not rebuilt here; the
            // delete tap rebuilds it.
            if (dataBeans.size() > 0) {
                if (ckAll.isChecked() == true) {
                    for (int j = 0; j < dataBeans.size(); j++) {
                        dataBeans.get(j).setIschecked(true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (int j = 0; j < dataBeans.size(); j++) {
                        dataBeans.get(j).setIschecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void postCollectGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + Constants.PAGE_SIZE);
        // Latitude and longitude come from the base activity and are sent as strings.
        map.put("lat", ""+getLat());//纬度
        map.put("lng", ""+getLng());//经度
        postDataNew("api/appUserGoods/browseGoodsList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {

                CollectListBean bean = new GsonUtils().gsonToBean(response.body().toString(), CollectListBean.class);
                // Called before the code check, so the refresh or load indicator stops whatever
                // the server answers.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        dataBeans.clear();
                    }
                    dataBeans.addAll(bean.getResult().getList());
                    // The bottom bar is hidden after every load. The edit button shows only when
                    // the list is non-empty.
                    if (dataBeans.size() == 0) {
                        lin_bottom.setVisibility(View.GONE);
                        text_bianji.setVisibility(View.GONE);
                    } else {
                        lin_bottom.setVisibility(View.GONE);
                        text_bianji.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setDataList(dataBeans);
                    // A short page ends paging. For example, with PAGE_SIZE 10, a response of 4
                    // items disables further load-more.
                    if (bean.getResult().getList().size() < Constants.PAGE_SIZE) {
                        recy_msg.setNoMore(true);
                    }
                } else if (page > 1) {
                    // Rolls back the load-more increment so the next attempt asks for the same
                    // page.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                // Same rollback on a transport error; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    /**
     * Sends goods_id as "id". The server's message is toasted whatever its code. On success the
     * selection state and select-all box are cleared and page 1 is reloaded, which replaces the
     * list.
     */
    public void postCollectCancle() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + goods_id);
        postDataNew("api/appUserGoods/cancelBrowseGoods", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {

                MessageBean bean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);
                ToastUtils.showToast(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    goods_id = "";
                    ckAll.setChecked(false);
                    page = 1;
                    postCollectGoods();
                }
            }
        });

    }
}
