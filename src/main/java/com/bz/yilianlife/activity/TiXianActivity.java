/*
 * Lets the user withdraw a balance and also shows a block of timed goods. The balance arrives as
 * an intent extra and is displayed. A radio group sets `pay_type`, and submit posts the entered
 * amount with that type to a withdrawal endpoint; the screen closes when the server replies with
 * the success code. In parallel, `getMiaoShaGoods` loads up to four time slots, each with its own
 * goods list. It runs a countdown for the first slot through `setTimeDaojiShi`, which hands off to
 * `OpenDaojishi` and then `EndDaojishi`. The callbacks share `timeStamp`, `checked_miaosha`,
 * `timer` and `seckillListBeans`, so `timeStamp` must be refreshed just before each countdown
 * starts.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MiaoShaTimeAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.MyGridView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TiXianActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_tx_money)
    TextView text_tx_money;
    /**
     * Balance read from the "tx_money" intent extra, or 0.00 if the extra is absent. The "all"
     * button copies it into the input field.
     */
    double tx_money;
    @BindView(R.id.edt_tx_money)
    EditText edt_tx_money;
    @BindView(R.id.text_all_money)
    TextView text_all_money;

    @BindView(R.id.payWay_choose)
    RadioGroup payWay_choose;
    @BindView(R.id.wepay)
    RadioButton wepay;
    @BindView(R.id.alipay)
    RadioButton alipay;

    /**
     * Reference "now" for `setTimeDaojiShi`, which compares against this field instead of reading
     * the clock. Each caller sets it immediately before the call.
     */
    long timeStamp;
    //1 支付宝 2 微信
    int pay_type = 2;

    @BindView(R.id.text_miaosha_time)
    TextView text_miaosha_time;
    @BindView(R.id.recy_miaosha_time)
    MyGridView recy_miaosha_time;
    @BindView(R.id.rel_miaosha)
    RelativeLayout rel_miaosha;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rvRecommendPlayList;
    /**
     * Goods list of the selected slot. The item click listener reads it by position, so on a slot
     * change it is cleared and refilled in place rather than replaced.
     */
    List<MiaoShaGoodsBean.ResultBean.SeckillListBean> seckillListBeans = new ArrayList<>();
    private PlayListAdapter recommendPlayListAdapter;
    /**
     * Parse pattern for the string built as local date, a space, then a start or end time. Both
     * parts must fit it, or parsing fails.
     */
    String partner = "yyyy-MM-dd HH:mm:ss";
    //当前选中的秒杀
    int checked_miaosha = 0;
    /**
     * Holds the one countdown currently running. `OpenDaojishi` and `EndDaojishi` overwrite it,
     * the slot click cancels it before starting a new one, and `onDestroy` cancels it.
     */
    private CountDownTimer timer;
    //秒杀是否已开始
    boolean is_start = false;
    /**
     * First slots of the response, capped at four. The grid positions index into this list.
     */
    List<MiaoShaGoodsBean.ResultBean> resultBean = new ArrayList<>();

    @Override
    public int setCotentLayout() {
        return R.layout.activity_ti_xian;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The value is formatted for display only. The amount actually submitted is whatever text
        // is in the input field.
        tx_money = getIntent().getDoubleExtra("tx_money", 0.00);
        text_tx_money.setText(DFUtils.getNumPrice(tx_money));

        // Maps the checked button to `pay_type`: wepay gives 2 and alipay gives 1. It also
        // unchecks the other button explicitly.
        payWay_choose.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        //获取变更后的选中项的ID
                        if (wepay.getId() == checkedId) {//微信
                            pay_type = 2;
                            alipay.setChecked(false);
                        } else if (alipay.getId() == checkedId) {//支付宝支付
                            pay_type = 1;
                            wepay.setChecked(false);
                        }
                    }
                });

        // The request is asynchronous, so the slot section fills in later. `timeStamp` is set
        // again inside the response handler before any countdown uses it.
        getMiaoShaGoods();

        timeStamp = System.currentTimeMillis();

    }

    @Override
    @OnClick({R.id.img_back, R.id.text_all_money, R.id.text_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_all_money:
                edt_tx_money.setText(DFUtils.getNumPrice(tx_money));
                break;
            case R.id.text_submit:
                // This local variable shadows the balance field. Only emptiness is checked here;
                // the text is sent to the server unchanged.
                String tx_money = edt_tx_money.getText().toString();
                if (TextUtils.isEmpty(tx_money)) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                TiXianMoney(tx_money);
                break;
        }
    }


    /**
     * Sends the amount string and the numeric `pay_type` as a form map, with a loading indicator.
     * On success it closes the loader and shows the server message either way. It finishes the
     * activity only when the code equals `SUCCESS_CODE`, so a rejected amount leaves the user on
     * the screen.
     */
    public void TiXianMoney(String tx_money) {

        HashMap<String, String> map = new HashMap<>();
        map.put("money", tx_money);
        map.put("type", pay_type + "");

        showLoad();
        postDataNew("api/appWithdraw/userWithdraw", map, new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });
    }

    /**
     * 获取秒杀商品
     */
    private void getMiaoShaGoods() {
        getMiaoShaGoods("api/appHome/getSeckillGoods", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MiaoShaGoodsBean goodsBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                if (goodsBean.getCode() == Constants.SUCCESS_CODE) {

                    resultBean.clear();
                    // Keeps only the first four slots. For example, six slots from the server show
                    // as four grid cells.
                    if (goodsBean.getResult().size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            resultBean.add(goodsBean.getResult().get(i));
                        }
                    } else {
                        resultBean.addAll(goodsBean.getResult());
                    }
                    // With zero slots the whole section is hidden and no timer is created.
                    if (resultBean.size() > 0) {
                        rel_miaosha.setVisibility(View.VISIBLE);
                        text_miaosha_time.setText("" + resultBean.get(0).getStartTime());

                        String yeardate = resultBean.get(0).getLocalDate();
                        String tiemstart = yeardate + " " + resultBean.get(0).getStartTime();
                        // Builds epoch milliseconds for the first slot's start and end. If parsing
                        // fails, the value is 0.
                        long beginTime = date2TimeStamp(tiemstart, partner);
                        String timeend = yeardate + " " + resultBean.get(0).getEndTime();
                        long loseTime = date2TimeStamp(timeend, partner);

                        // Refreshed after the network round trip, so the countdown measures from
                        // the time the response arrived.
                        timeStamp = System.currentTimeMillis();
                        setTimeDaojiShi(beginTime, loseTime);

                        MiaoShaTimeAdapter miaoShaTimeAdapter = new MiaoShaTimeAdapter(getApplicationContext(), resultBean);
                        recy_miaosha_time.setAdapter(miaoShaTimeAdapter);

                        seckillListBeans.clear();
                        seckillListBeans.addAll(resultBean.get(0).getSeckillList());
                        // Highlights the slot stored in `checked_miaosha`, which is 0 until the
                        // user taps a slot.
                        miaoShaTimeAdapter.setCheckposition(checked_miaosha);

                        recommendPlayListAdapter = new PlayListAdapter(getApplicationContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvRecommendPlayList.setLayoutManager(layoutManager);
                        rvRecommendPlayList.setHasFixedSize(true);
                        rvRecommendPlayList.setNestedScrollingEnabled(false);
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);

                        // Opens the goods detail for the tapped item, passing its id, title and
                        // `specId` from `seckillListBeans`.
                        recommendPlayListAdapter.setOnItemClickListener((view, position) -> {
                                    String goods_id = seckillListBeans.get(position).getId();
                                    String goods_name = seckillListBeans.get(position).getTitle();
                                    startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class)
                                            .putExtra("goods_id", goods_id).putExtra("goods_name", goods_name).putExtra("specId", seckillListBeans.get(position).specId));
                                }
                        );

                        recommendPlayListAdapter.setDataList(seckillListBeans);

                        // Only position 0 gets a live countdown; every other slot shows the
                        // not-started label. In every case the grid highlight moves and the goods
                        // list is swapped to that slot's list.
                        recy_miaosha_time.setOnItemClickListener((parent, view, position, id) -> {
                            checked_miaosha = position;
                            //0 已开始  1 未开始
                            if (position == 0) {
                                String timestart = resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getStartTime();
                                long clickBeginTime = date2TimeStamp(timestart, partner);
                                long clickLoseTime = date2TimeStamp(resultBean.get(0).getLocalDate() + " " + resultBean.get(0).getEndTime(), partner);
                                timeStamp = System.currentTimeMillis();
                                // The previous timer is cancelled before a new countdown is
                                // started, so only one timer writes to the label.
                                if (timer != null) {
                                    // Without the cancel, the old and new timers would both update
                                    // the label.
                                    timer.cancel();
                                }
                                setTimeDaojiShi(clickBeginTime, clickLoseTime);
                            } else {
                                // No timer is cancelled here. A running timer keeps ticking, but
                                // its `onTick` sees `checked_miaosha` is not 0 and writes the same
                                // not-started text.
                                text_miaosha_time.setText("未开始");
                            }
                            miaoShaTimeAdapter.setCheckposition(position);
                            miaoShaTimeAdapter.notifyDataSetChanged();
                            seckillListBeans.clear();
                            seckillListBeans.addAll(resultBean.get(position).getSeckillList());
                            recommendPlayListAdapter.setDataList(seckillListBeans);
                        });


                    } else {
                        rel_miaosha.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    /**
     * 将时间格式为为时间戳
     */
    public long date2TimeStamp(String stringTime, String format) {
        // Parsing uses the device's default time zone, so the same slot strings yield different
        // epoch values on devices set to different zones.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long ts = 0;
        try {
            // On a `ParseException` the method returns 0. A zero `beginTime` makes the current
            // time look later than the start, so that slot is treated as running or ended.
            ts = sdf.parse(stringTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ts;
    }


    /**
     * Picks one of three states from `timeStamp`. Example: `timeStamp`=1000, `beginTime`=5000,
     * `loseTime`=9000 gives the first branch, which waits 4000 ms before starting the end
     * countdown. `timeStamp`=6000 gives the second branch, a 3000 ms countdown. `timeStamp`=10000
     * shows the ended label.
     */
    private void setTimeDaojiShi(long beginTime, long loseTime) {
        if (timeStamp < beginTime) {
            is_start = false;
            OpenDaojishi(beginTime - timeStamp, loseTime, timeStamp);
        } else if (timeStamp > beginTime && timeStamp < loseTime) {
            is_start = true;
            EndDaojishi(loseTime - timeStamp);
        } else {
            text_miaosha_time.setText("已结束");
        }
    }

    /**
     * The first argument is the length to wait, not a moment in time. At finish the end countdown
     * length is loseTime minus the current time.
     */
    private void OpenDaojishi(long beginTime, final long loseTime, long timeStamp) {
        timer = new CountDownTimer(beginTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into parts. Example: 3723000 ms gives days 0, hours 1,
                // minutes 2, s 3, shown as "01:02:03". Days are only subtracted from the remainder
                // and are not displayed.
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                long s = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String My_Hours = df.format(hours);
                String My_Minutes = df.format(minutes);
                String My_S = df.format(s);
                // The label shows digits only while the first slot is selected, because the
                // countdown always belongs to slot 0.
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(My_Hours + ":" + My_Minutes + ":" + My_S);
                } else {
                    text_miaosha_time.setText("未开始");
                }
            }

            @Override
            public void onFinish() {
                // Measured from the real current time, so this is the time left until loseTime.
                long new_loseTime = loseTime - System.currentTimeMillis();
                EndDaojishi(new_loseTime);
            }
        };
        timer.start();
    }

    private void EndDaojishi(long loseTime) {
        // Counts down to the slot's end in 1000 ms ticks. `onTick` uses the same split and slot
        // check as `OpenDaojishi`.
        timer = new CountDownTimer(loseTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                long s = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                DecimalFormat df = new DecimalFormat("00");
                String My_Hours = df.format(hours);
                String My_Minutes = df.format(minutes);
                String My_S = df.format(s);
                if (checked_miaosha == 0) {
                    text_miaosha_time.setText(My_Hours + ":" + My_Minutes + ":" + My_S);
                } else {
                    text_miaosha_time.setText("未开始");
                }

            }

            @Override
            public void onFinish() {
                // Once the end countdown runs out, the label stays on the ended text; no further
                // timer is created.
                text_miaosha_time.setText("已结束");
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick or finish callback touches the views after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
