/*
 * Shows a horizontally scrolling two-row grid of navigation entries, moves a small indicator image
 * in step with the scroll, and routes each tap by the entry's mark to an activity, a call on the
 * host, or the door-opening flow. Every tap is first reported to the click-count endpoint. The
 * door flow runs getHouseList, then the device chooser from inintLayout, then OpenHouseMen, then
 * the result dialog from inintLayoutSuccess. That last dialog shows the image URL that
 * getOpenBannerMsg stored in open_img. The dialog field holds whichever dialog was built last,
 * list_house is shared between the house request and the chooser, and each resume refetches the
 * notice count into the adapter.
 */
package com.bz.yilianlife.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.BaiHuoActivity;
import com.bz.yilianlife.activity.BianMinActivity;
import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.DelicGoodsActivity;
import com.bz.yilianlife.activity.HomeZhengActivity;
import com.bz.yilianlife.activity.JiFenShopActivity;
import com.bz.yilianlife.activity.JingQu2Activity;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.MyHouseActivity;
import com.bz.yilianlife.activity.NewMsgActivity;
import com.bz.yilianlife.activity.XiuXiansActivity;
import com.bz.yilianlife.activity.YangCheActivity;
import com.bz.yilianlife.activity.YouHuiQuanActivity;
import com.bz.yilianlife.adapter.IndexDaoHangAdapter;
import com.bz.yilianlife.adapter.XiaoQuListOpenAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.IndexDaoHangBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.bz.yilianlife.bean.NumberBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.dialog.TiXingPop;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.activity.MyJiFenActivity;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * describe:聚合页面
 */

public class HomeTypeFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    @BindView(R.id.view_index)
    ImageView view_index;
    /**
     * Horizontal scroll offset in pixels, summed from every onScrolled dx and never reset.
     */
    public int totalx = 0;
    /**
     * Holds the entries as received; lists is derived from it in initView and is what the adapter
     * shows and the click handler indexes.
     */
    public List<IndexDaoHangBean.ResultBean> list;
    public List<IndexDaoHangBean.ResultBean> lists;
    IndexDaoHangAdapter jingTypeAdapter;
    CircularBeadDialog_center dialog;
    ImageView img_close;
    RecyclerView recycler_dm;
    XiaoQuListOpenAdapter xiaoQuListOpenAdapter;
    /**
     * Houses with their devices from the last successful getHouseList response. It is created
     * empty in initView, cleared and refilled on each success, and read by the chooser's item
     * clicks.
     */
    private List<MyHouseListBean.ResultBean> list_house;
    /**
     * Screen width in pixels, passed as the width of both dialogs.
     */
    int width;
    int height;
    /**
     * Image URL of the first second-carousel item; null until that response arrives.
     */
    String open_img;
    ImageView img_close2;
    ImageView img_open;
    ImageView img_success;
    TextView text_title;

    /**
     * Receives the navigation entries to show. They also go into the arguments, which onCreate
     * reads back when the system recreates the fragment through the no-arg constructor.
     */
    public HomeTypeFragment(List<IndexDaoHangBean.ResultBean> list) {
        this.list = list;
        Bundle args = new Bundle();
        // new ArrayList<>(list) throws if list is null, and the elements must be Serializable when
        // the fragment state is saved.
        args.putSerializable("list", new ArrayList<>(list));
        setArguments(args);
    }

    public HomeTypeFragment() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-arg constructor leaves list null, so a recreated fragment gets its entries only
        // here, from the arguments.
        Bundle args = getArguments();
        if (args != null) {
            list = (List<IndexDaoHangBean.ResultBean>) args.getSerializable("list");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        list_house = new ArrayList<>();
        // Both sizes are read from the default display each time the view is built.
        WindowManager wm2 = (WindowManager) this.getActivity().getSystemService(Context.WINDOW_SERVICE);
        width = wm2.getDefaultDisplay().getWidth();
        height = ToolsUtils.dp2px(this.getActivity(), wm2.getDefaultDisplay().getHeight());
        lists = ToolsUtils.getArrayList(list);
        // Started here so that open_img can be filled before any door result dialog is built.
        getOpenBannerMsg();

        // More than 10 entries means more than five two-row columns, so the page indicator is
        // shown; with 10 or fewer it is hidden.
        if (lists != null) {
            if (lists.size() > 10) {
                ll_page.setVisibility(View.VISIBLE);
            } else {
                ll_page.setVisibility(View.GONE);
            }
        }
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalx = totalx + dx;
                Log.e("TAG", "totalx====" + totalx);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_index.getLayoutParams();
                // Offset = scroll × 20dp ÷ (M_SCREEN_WIDTH / 5) ÷ getindex(), all in integer
                // division with the product taken first. Example: if 20dp is 60 px and
                // M_SCREEN_WIDTH is 1080, then with 14 entries getindex() is 2, and totalx 432
                // gives 432×60/216/2 = 60. Small scrolls round down to 0.
                int k = (totalx * ToolsUtils.dp2px(getContext(), 20)) / (ToolsUtils.M_SCREEN_WIDTH / 5) / getindex();
                Log.e("TAG", "left====" + (k));
                //left, top, right, bottom
                layoutParams.setMargins(k > ToolsUtils.dp2px(getContext(), 20) ? ToolsUtils.dp2px(getContext(), 20) : k, 0, 0, 0);
                view_index.setLayoutParams(layoutParams);
            }
        });
        // Two rows laid out horizontally, so entries fill each column top to bottom before moving
        // right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        jingTypeAdapter = new IndexDaoHangAdapter(getContext());
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.setAdapter(jingTypeAdapter);
        jingTypeAdapter.setDataList(lists);
        jingTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click is reported before routing, so every tap is counted, including taps
                // stopped by the login check and marks that have no case.
                String cat_id = lists.get(position).getCategoryId();
                FenLeiClickCount(lists.get(position).getId());
                // A mark outside 1 to 16 matches no case, so nothing happens beyond the count.
                switch (lists.get(position).getMark()) {
                    case 1:
                        startActivity(new Intent(getActivity(), DelicGoodsActivity.class).putExtra("catagoryId", cat_id));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), JingQu2Activity.class).putExtra("catagoryId", cat_id));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), HomeZhengActivity.class).putExtra("catagoryId", cat_id));
                        break;
                    case 4:
                        ((IndexActivity) getActivity()).getZhouBian();
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), BaiHuoActivity.class).putExtra("catagoryId", cat_id));
                        break;
                    case 6:
                        // Each login-gated case returns without opening anything when
                        // ToolsUtils.isLogin() is false.
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(MemberOpenActivity.class);
                        break;
                    case 7:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(MyJiFenActivity.class);
                        break;
                    case 8:
                        goToActivity(YouHuiQuanActivity.class);
                        break;
                    case 9:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(MyHouseActivity.class);
                        break;
                    case 10:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        // Nothing opens directly here; the house response decides between the
                        // empty-list prompt and the device chooser.
                        getHouseList();
                        break;
                    case 11:
                        // Cases 11 and 12 put the id under the key "categoryId", while cases 1, 2,
                        // 3 and 5 use "catagoryId". Each key must match what its target activity
                        // reads.
                        startActivity(new Intent(getActivity(), XiuXiansActivity.class).putExtra("categoryId", cat_id));
                        break;
                    case 12:
                        startActivity(new Intent(getActivity(), YangCheActivity.class).putExtra("categoryId", cat_id));
                        break;
                    case 13:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(DaySignActivity.class);
                        break;
                    case 14:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        // NewMsgActivity receives type 2 as an extra.
                        startActivity(new Intent(getContext(), NewMsgActivity.class).putExtra("type", 2));
                        break;
                    case 15:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(BianMinActivity.class);
                        break;
                    case 16:
                        if (!ToolsUtils.isLogin()) {
                            return;
                        }
                        goToActivity(JiFenShopActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Gives the number of two-row columns beyond the first five, used as the divisor in
     * onScrolled. Below 11 entries it returns 1, which keeps that divisor nonzero. Otherwise the
     * column count is size/2 rounded up: 11 gives 6 − 5 = 1, 14 gives 7 − 5 = 2, 15 gives 8 − 5 =
     * 3. It reads list, not lists.
     */
    public int getindex() {
        int k;
        if (list.size() < 11) {
            return 1;
        } else {
            if (list.size() % 2 == 0) {
                k = (list.size() / 2) - 5;
            } else {
                k = ((list.size() + 1) / 2) - 5;
            }
            return k;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge count every time the fragment returns to the foreground.
        getNoticeNumber();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_type;
    }

    @Override
    public void initData() {

    }

    /**
     * Builds and shows the device chooser over list_house, and is called only from getHouseList
     * when that list is non-empty. Tapping a device under a house sends its key to OpenHouseMen
     * and closes the chooser at once, before the door response arrives. Any inflation or lookup
     * failure is logged, and no dialog appears.
     */
    private void inintLayout() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.pop_choose_item, null);
            // Stored in the shared dialog field, which the close and item handlers read at click
            // time.
            dialog = new CircularBeadDialog_center(this.getActivity(), width, 0, dialogView, R.style.MyDialogStyle);
            recycler_dm = (RecyclerView) dialog.findViewById(R.id.recycler_dm);
            img_close = (ImageView) dialog.findViewById(R.id.img_close);
            xiaoQuListOpenAdapter = new XiaoQuListOpenAdapter(getActivity());
            recycler_dm.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            recycler_dm.setAdapter(xiaoQuListOpenAdapter);
            xiaoQuListOpenAdapter.setDataList(list_house);
            img_close.setOnClickListener(v -> dialog.dismiss());
            xiaoQuListOpenAdapter.setOnItemClickListener((v, groupPosition, childPosition) -> {
                OpenHouseMen(list_house.get(groupPosition).getDeviceList().get(childPosition).getDevice_key());
                dialog.dismiss();
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取消息数量并刷新列表
     */
    public void getNoticeNumber() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", getPhone());
        getData("api/user/ylCommunityUser/getNoticeNumber", params, new StringCallbackDialog(this.getActivity()) {
            @Override
            public void onSuccess(Response response) {
                NumberBean msg = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), NumberBean.class);
                try {
                    // A missing result in the parsed body, or an adapter not yet created, throws
                    // inside this try and is ignored, so the badge keeps its old value.
                    jingTypeAdapter.setNum(msg.result.number);
                    jingTypeAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Posts the device key with the user's phone and then shows the result dialog. Code 0 selects
     * the success form and any other code the failure form; only onSuccess is overridden.
     */
    public void OpenHouseMen(String devicekey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceKey", devicekey);
        params.put("mobile", getPhone());
        postData("api/user/ylCommunityUser/openTheDoor", params, new StringCallbackDialog(this.getActivity()) {
            @Override
            public void onSuccess(Response response) {
                MessageBean msg = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                if (msg.getCode() == 0) {
                    inintLayoutSuccess(0);
                } else {
                    inintLayoutSuccess(1);
                }
            }
        });
    }

    /**
     * 构建弹出框布局
     */
    private void inintLayoutSuccess(int m) {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.pop_open_men_item, null);
            dialog = new CircularBeadDialog_center(this.getActivity(), width, 0, dialogView, R.style.MyDialogStyle);
            img_close2 = (ImageView) dialog.findViewById(R.id.img_close);
            img_open = (ImageView) dialog.findViewById(R.id.img_open);
            img_success = (ImageView) dialog.findViewById(R.id.img_success);
            text_title = (TextView) dialog.findViewById(R.id.text_title);
            // open_img comes from getOpenBannerMsg and is still null if that request has not
            // succeeded.
            Glide.with(getActivity()).load(open_img).into(img_open);
            // m is 0 for success; any other value shows the failure image and text.
            if (m == 0) {
                img_success.setImageResource(R.drawable.open_img_success);
                text_title.setText("开门成功");
            } else {
                img_success.setImageResource(R.drawable.open_door_fair);
                text_title.setText("开门失败，请联系物业");
            }
            img_close2.setOnClickListener(v -> dialog.dismiss());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Requests the second carousel with "10" and keeps only the first item's image. An empty
     * result or a non-success code leaves open_img unchanged.
     */
    public void getOpenBannerMsg() {
        Log.e("TAG", "调用了轮播图接口1");
        getBannerMsg("10", "api/appHome/getSecondCarousel", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG", "调用了轮播图接口2");
                BannerBean msg = GsonUtils.gsonIntance().gsonToBean(response.body(), BannerBean.class);
                if (msg.getCode() == Constants.SUCCESS_CODE) {
                    if (msg.getResult().size() > 0) {
                        open_img = msg.getResult().get(0).getImage();
                    }
                }
            }
        });
    }

    /**
     * Sends the click count for the entry id and ignores the response.
     */
    public void FenLeiClickCount(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        postDataNew("api/appHome/countClickNumber", params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Fetches the user's houses and devices. On a success code, list_house is replaced; an empty
     * list shows a prompt whose confirm opens MyHouseActivity, and a non-empty list opens the
     * chooser. Other codes and errors only log.
     */
    public void getHouseList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", getPhone());
        Log.e("TAG", "调用了房屋列表接口1");
        postData("api/user/ylCommunityUser/getUserDeviceList", params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAG", "调用了房屋列表接口2");
                MyHouseListBean msg = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyHouseListBean.class);
                if (msg.getCode() == Constants.SUCCESS_CODE) {
                    list_house.clear();
                    list_house.addAll(msg.getResult());
                    if (list_house.size() == 0) {
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        goToActivity(MyHouseActivity.class);
                                    }
                                }))
                                .show();
                    } else {
                        inintLayout();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("TAG", "调用了房屋列表接口2失败");
            }
        });
    }
}
