/*
 * Shows the user's balance figures above a three-tab record pager and refreshes the figures every
 * time the screen resumes. initView builds one TiXianJiluContentFragment per tab title and wires
 * them into the pager and tab strip. onResume calls MyBalance, which fetches the user's money,
 * fills four amount labels and stores the spendable amount in tx_money. The withdraw button passes
 * tx_money on to TiXianActivity. The image button opens a centred dialog; a long press on its
 * picture leads, after a confirmation, to a WeChat customer-service chat request.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.BalanceJiluFragmentAdapter;
import com.bz.yilianlife.adapter.SimpleFragmentPagerAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MyBalanceBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.fragment.TiXianJiluContentFragment;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.view.MyTabLayout;
import com.bz.yilianlife.view.NoScrollViewPager;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class MyBalanceActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.text_balance)
    TextView text_balance;
    @BindView(R.id.text_txing)
    TextView text_txing;
    @BindView(R.id.text_txed)
    TextView text_txed;
    @BindView(R.id.text_k_tx)
    TextView text_k_tx;
    @BindView(R.id.tab_layout)
    MyTabLayout tab_layout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.text_tx_go)
    TextView text_tx_go;
    @BindView(R.id.img_tx)
    ImageView img_tx;
    @BindView(R.id.lin_ji_lu)
    LinearLayout lin_ji_lu;
    private SimpleFragmentPagerAdapter sfpAdapter;
    /**
     * The three pages are created together in initView and stay in the fragments array in the same
     * order as titles, so index 0 is the all-records page.
     */
    TiXianJiluContentFragment fragment0;
    TiXianJiluContentFragment fragment1;
    TiXianJiluContentFragment fragment2;
    private String[] titles = new String[]{"全部", "收入记录", "支出记录"};
    private Fragment[] fragments;
    private List<String> names;
    /**
     * Screen width in pixels, read once in initView and used as the width of the customer-service
     * dialog.
     */
    int width;
    ImageView iv_image, img_close;
    CircularBeadDialog_center dialog;
    BalanceJiluFragmentAdapter adapter;
    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("我的余额");
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // The width is taken from the default display when the view is built, so it is not updated
        // if the screen later rotates.
        width = wm.getDefaultDisplay().getWidth();
        fragment0 = new TiXianJiluContentFragment("全部");
        fragment1 = new TiXianJiluContentFragment("收入记录");
        fragment2 = new TiXianJiluContentFragment("支出记录");
        // The array order must match titles, because the adapter pairs page i with title i.
        fragments = new Fragment[]{fragment0, fragment1, fragment2};
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this,
                fragments, titles);
        viewPager.setAdapter(sfpAdapter);
        viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps all three fragments alive while switching tabs, so
        // no page is rebuilt or reloaded when it comes back into view.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(this);
        // Linking the tabs only after the adapter is set lets the tab strip read its tab count and
        // titles from the adapter.
        tab_layout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume rather than once, so the amounts are current again after
        // returning from a withdrawal or the record screen.
        MyBalance();
    }

    @Override
    public void initData() {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @OnClick({R.id.img_tx, R.id.text_tx_go, R.id.lin_ji_lu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_ji_lu:
                goToActivity(TiXianJiLuActivity.class);
                break;
            case R.id.img_tx:
                inintLayout();
                break;
            case R.id.text_tx_go:
                // This sends the last fetched amount; if no successful response has arrived yet,
                // tx_money is still its default 0.0.
                startActivity(new Intent(getApplicationContext(), TiXianActivity.class).putExtra("tx_money", tx_money));
                break;
        }
    }

    /**
     * Set only by a successful MyBalance response and read by the withdraw button, so it always
     * reflects the latest amount shown in text_balance and text_k_tx.
     */
    double tx_money;

    private void inintLayout() {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_weixin_item, null);
            // A new dialog and view are built on every tap and the field is overwritten, so the
            // listeners below always act on the dialog currently showing.
            dialog = new CircularBeadDialog_center(this, width, 0, view, R.style.MyDialogStyle);
            img_close = dialog.findViewById(R.id.img_close);
            iv_image = dialog.findViewById(R.id.iv_image);
            iv_image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The picture dialog is dismissed first so that only the confirmation prompt
                    // stays on screen.
                    dialog.dismiss();
                    IAlertDialog.showDialog(MyBalanceActivity.this,
                            "即将离开青禾优选app，打开“青禾客服”",
                            "确认", (dialog, which) ->
                                    setChatUI());
                    return false;
                }
            });
            img_close.setOnClickListener(view12 -> dialog.dismiss());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    //打开微信客服对话框
    private void setChatUI() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.Wx_AppId);
        // The request is sent only if the installed WeChat reports an API level at least as high
        // as the one needed for customer-service chat; otherwise a message asks the user to
        // update.
        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";//企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        } else {
            showMessage("您的手机版本太低，请更新后重新打开！");
        }
    }

    private void MyBalance() {
        getUserMsg("api/appUser/getUserMoney", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed with no null check, so the code assumes the server always
                // returns a JSON object of the MyBalanceBean shape.
                MyBalanceBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyBalanceBean.class);
                // On any code other than SUCCESS_CODE, nothing is updated and the labels keep
                // their previous values.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    MyBalanceBean.ResultBean data = bean.getResult();
                    tx_money = data.getMoney();
                    text_balance.setText(DFUtils.getNumPrice(tx_money));
                    // A null amount shows the plain text "0" instead of going through DFUtils; for
                    // example, a null getHaveMoney with getOfMoney 12.5 shows "0" and the
                    // formatted 12.5.
                    if (data.getHaveMoney() == null) {
                        text_txed.setText("0");
                    } else {
                        text_txed.setText(DFUtils.getNumPrice(data.getHaveMoney().doubleValue()));
                    }
                    if (data.getOfMoney() == null) {
                        text_txing.setText("0");
                    } else {
                        text_txing.setText(DFUtils.getNumPrice(data.getOfMoney().doubleValue()));
                    }
                    // The available amount label shows the same value as the balance label.
                    text_k_tx.setText(DFUtils.getNumPrice(tx_money));
                }
            }
        });
    }
}
