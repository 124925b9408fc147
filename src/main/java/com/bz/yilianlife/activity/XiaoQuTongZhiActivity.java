/*
 * Lists the notices sent in the region given by the xq_id extra, under a header with a banner
 * image and a money total, and lets the user send, open or delete notices. initData builds the
 * header and the list wiring and loads the banner. onResume reloads page 1 of the notices and the
 * money total each time the screen resumes. postWyMsg fills listBeans page by page, and both the
 * item-click handler and the delete confirmation index into that list by position. A TongZhiBean
 * event opens a HongBaoPop popup whose action leads to the balance screen.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.XiaoQuSendMsgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.OneBannerBean;
import com.bz.yilianlife.bean.TongZhiBean;
import com.bz.yilianlife.bean.WuYeMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.HongBaoPop;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.TimeUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class XiaoQuTongZhiActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_send)
    TextView text_send;
    @BindView(R.id.emptyView)
    View mEmptyView;
    XiaoQuSendMsgAdapter mAdapter;
    @BindView(R.id.recy_msg)
    LRecyclerView recy_msg;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Page counter sent as pageNo; a value of 1 means the next response replaces the list.
     */
    int page = 1;
    View header;
    ImageView iv_image;
    TextView tv_money;
    LinearLayout ll_money;
    /**
     * Region id from the starting intent, reused for the notice request and when opening the send
     * screen.
     */
    String xq_id;
    /**
     * Null until getBanner succeeds; the banner click handler checks it before use.
     */
    OneBannerBean bean;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_xiao_qu_tong_zhi;
    }

    @Override
    public void initData() {
        xq_id = getIntent().getStringExtra("xq_id");
        header = View.inflate(this, R.layout.ui_head_xiaoqu, null);
        iv_image = header.findViewById(R.id.iv_image);

        ll_money = header.findViewById(R.id.ll_money);
        tv_money = header.findViewById(R.id.tv_money);
        recy_msg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new XiaoQuSendMsgAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        // Added as a header, so it sits above the notices and scrolls with them.
        lRecyclerViewAdapter.addHeaderView(header);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until getBanner has succeeded and set bean.
                if (bean == null) {
                    return;
                }
                // Passes all the banner's jump-related fields on to ToolsUtils.setJump.
                ToolsUtils.setJump(getBaseContext(), bean.result.jump, bean.result.type,
                        bean.result.businessId, false,
                        bean.result.specId, bean.result.content, bean.result.mark);
            }
        });
        recy_msg.setAdapter(lRecyclerViewAdapter);
        recy_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                postWyMsg();
            }
        });
        recy_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += 1;
                postWyMsg();
            }
        });
        // A click on the wrapping adapter sends the notice's fields to SendDetailActivity. The
        // time is reformatted first, ownerId is sent empty and status is 1.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String title = listBeans.get(position).getTitle();
                String time = TimeUtil.getTimeFormatText(TimeUtil.getDate(listBeans.get(position).getSendTime()));
                String content = listBeans.get(position).getContent();
                String img_url = listBeans.get(position).getImage();
                String people = listBeans.get(position).getCreateBy();
                String read_num = listBeans.get(position).getReadNumber() + "";
                String noticeId = listBeans.get(position).getNoticeId();
                startActivity(new Intent(getApplicationContext(), SendDetailActivity.class)
                        .putExtra("title", title).putExtra("time", time).putExtra("content", content)
                        .putExtra("img_url", img_url).putExtra("people", people).putExtra("read_num", read_num)
                        .putExtra("ownerId", "").putExtra("noticeId", noticeId).putExtra("status", 1));
            }
        });
        // The inner adapter's own listener asks for confirmation and deletes only when the
        // positive button is pressed.
        mAdapter.setOnItemClickListener((view, position) -> {
            IAlertDialog dialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
            dialog.setMessage("您确定删除发布的通知吗？");
            dialog.setPositiveMsg("确定");
            dialog.setNegativeMsg("取消");
            dialog.setPositiveOnClickListener((dialog1, which) -> {
                // position is captured when the dialog opens, so it refers to the row that was
                // tapped as long as the list has not changed in the meantime.
                deleteTongZhi(listBeans.get(position).getNoticeId(), position);
            });
            dialog.show();
        });
        // Only the banner is loaded here; the notices and the money total are requested in
        // onResume.
        getBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, so the list is replaced rather than appended to.
        page = 1;
        postWyMsg();
        getTotalMonty();
    }

    @OnClick({R.id.img_back, R.id.text_send})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_send:
                // Passes the same region on to the send screen.
                startActivity(new Intent(getApplicationContext(), SendTongZhiMsgActivity.class).putExtra("xq_id", xq_id));
                break;
        }
    }

    //获取小区通知列表
    public void postWyMsg() {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", Constants.PAGE_SIZE + "");
        // Limits the notices to the region passed in when the screen was opened.
        map.put("regionId", xq_id);
        postData("api/propertyController/getNoticeList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                WuYeMsgBean mBean = new GsonUtils().gsonToBean(response.body().toString(), WuYeMsgBean.class);
                // Stops the refresh or load-more indicator before the code check, so it also stops
                // on a failed response.
                recy_msg.refreshComplete(Constants.PAGE_SIZE);
                if (mBean.getCode() == Constants.SUCCESS_CODE) {
                    // Page 1 replaces listBeans; later pages are appended to it.
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(mBean.getResult());
                    mAdapter.setDataList(listBeans);
                    // A page shorter than PAGE_SIZE is taken as the last one and sets no-more.
                    if (mBean.getResult().size() < Constants.PAGE_SIZE) {
                        recy_msg.setNoMore(true);
                    }
                }
            }
        });
    }

    List<WuYeMsgBean.ResultBean> listBeans = new ArrayList<>();

    //收到红包通知时弹出红包弹窗
    @Subscribe
    public void onEventMainThread(TongZhiBean bean) {
        // The callback passed to the popup opens MyBalanceActivity.
        new XPopup.Builder(this).asCustom(new HongBaoPop(this, bean, () -> {
            goToActivity(MyBalanceActivity.class);
        })).show();
    }

    /**
     * 获取通知的活动
     */
    public void getBanner() {
        HashMap<String, String> map = new HashMap<>();
        getDataNew("api/system/noticePackageSetController/getBanner", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {

                bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), OneBannerBean.class);
                // An empty image hides the banner. In either case the image path is still passed
                // to TextUtil.getImagePath to load into iv_image.
                if (StringUtil.isEmpty(bean.result.image)) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                }
                TextUtil.getImagePath(getBaseContext(), bean.result.image, iv_image, 2);

            }
        });
    }

    //获取总金额
    public void getTotalMonty() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserId_2());
        getDataNew("api/system/noticePackageSetController/getTotalMonty", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // A local bean, separate from the banner field, so this response never changes
                // what the banner click uses.
                OneBannerBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), OneBannerBean.class);
                // The money value is formatted by DFUtils.getNumPrice before it is shown.
                tv_money.setText(DFUtils.getNumPrice(bean.result.money));
            }
        });
    }

    //删除通知
    public void deleteTongZhi(String noticeId, int pos) {
        HashMap<String, String> map = new HashMap<>();
        // The notice id comes from listBeans at the position confirmed in the dialog.
        map.put("noticeId", noticeId);
        postData("api/propertyController/delNotice", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The server's message is shown whether or not the delete succeeded.
                showMessage(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Only a success code removes the row at pos and redraws the whole list.
                    mAdapter.remove(pos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


}
