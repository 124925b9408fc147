/*
 * Shows the details of one order's code, including its QR image, its redemption counts and
 * deadline, along with a strip of up to four timed sessions, each with its own goods list.
 * initData reads order_id and addr from the launching intent, then starts two independent
 * requests, getMiaoShaGoods and getUserMsg, whose callbacks fill their own views. The session
 * callback parses each session's local date and start/end times into epoch milliseconds, and
 * setTimeDaojiShi picks one of three states: a countdown to the start, which chains into a
 * countdown to the end, a countdown to the end, or the ended text. The single timer field,
 * checked_miaosha and seckillListBeans are shared between the tick callbacks, the grid click
 * listener and the goods click listener.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MiaoShaTimeAdapter;
import com.bz.yilianlife.adapter.PlayListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.DetailOrderBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.MyGridView;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**验证码详情
 */

public class HeXiaoDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_shop_name)
    TextView text_shop_name;
    @BindView(R.id.shop_order_img)
    QMUIRadiusImageView shop_order_img;
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    @BindView(R.id.text_my_phone)
    TextView text_my_phone;
    @BindView(R.id.text_order_title)
    TextView text_order_title;
    @BindView(R.id.text_order_count)
    TextView text_order_count;
    @BindView(R.id.img_er_ma)
    ImageView img_er_ma;
    @BindView(R.id.text_hx_ma)
    TextView text_hx_ma;//核销码
    @BindView(R.id.text_hx_num)
    TextView text_hx_num;//已核销次数

    @BindView(R.id.text_hx_all_num)
    TextView text_hx_all_num;//可核次数
    @BindView(R.id.text_hx_time)
    TextView text_hx_time;//核销时间
    @BindView(R.id.text_yx_time)
    TextView text_yx_time;//有效时间
    @BindView(R.id.tv_ptfcode)
    TextView tv_ptfcode;
    @BindView(R.id.rel_dchx)
    RelativeLayout rel_dchx;

    @BindView(R.id.ll_qupiao)
    LinearLayout ll_qupiao;

    @BindView(R.id.tv_piaoinfo)
    TextView tv_piaoinfo;
    @BindView(R.id.text_miaosha_time)
    TextView text_miaosha_time;
    @BindView(R.id.recy_miaosha_time)
    MyGridView recy_miaosha_time;
    @BindView(R.id.rel_miaosha)
    RelativeLayout rel_miaosha;
   //限时购
   @BindView(R.id.rv_recommend_playlist)
   RecyclerView rvRecommendPlayList;
   private PlayListAdapter recommendPlayListAdapter;

    /**
     * Current time in milliseconds, the base setTimeDaojiShi compares against; it is refreshed
     * right before each setTimeDaojiShi call so the window check uses a fresh value.
     */
    long timeStamp;
    /**
     * Format used to render the code deadline for display.
     */
    String pattern ="yyyy年MM月dd日";
    /**
     * Format used to parse "localDate startTime" strings, so the server's date must be yyyy-MM-dd
     * and its times HH:mm:ss, or date2TimeStamp falls back to 0.
     */
    String partner = "yyyy-MM-dd HH:mm:ss";
    //秒杀
    List<MiaoShaGoodsBean.ResultBean.SeckillListBean> seckillListBeans = new ArrayList<>();
    /**
     * Index of the session selected in the grid; ticks write the clock text only while it is 0,
     * otherwise they write "未开始".
     */
    int checked_miaosha = 0;
    /**
     * Set true when the current time lies inside the first session's window at the moment
     * setTimeDaojiShi runs, and false when it is before the start.
     */
    boolean is_start = false;
    /**
     * Holds the one countdown that may be running; setTimeDaojiShi and onDestroy cancel it before
     * it is replaced or the screen goes away.
     */
    private CountDownTimer timer;
    /**
     * The sessions shown in the grid, capped at the first four of the response.
     */
    List<MiaoShaGoodsBean.ResultBean> resultBean = new ArrayList<>();
    @Override
    public void initData() {
        order_id = getIntent().getStringExtra("order_id");

        addr = getIntent().getStringExtra("addr");
        // A missing pickup address hides the pickup section; otherwise the address text is shown
        // in it.
        if(StringUtil.isEmpty(addr)){
            ll_qupiao.setVisibility(View.GONE);
        }else{
            ll_qupiao.setVisibility(View.VISIBLE);
            tv_piaoinfo.setText(addr);
        }

        // Both requests run independently, so the order in which their callbacks fill the screen
        // is not fixed.
        getMiaoShaGoods();
        timeStamp = System.currentTimeMillis();
        //核销详情
        getUserMsg(order_id);

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_he_xiao_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    String order_id;
    public String addr;
    @Override
    @OnClick({R.id.img_back})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.img_back){
            finishActivity();
        }
    }

    /**
     * Requests the order detail for order_id through the inherited getOrderDetail; views are
     * filled only when the response code equals Constants.SUCCESS_CODE, and any other code leaves
     * the screen unchanged.
     */
    public void getUserMsg(String order_id) {

        getOrderDetail(order_id, "api/allOrder/orderDetail", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111","--------核销订单详情-----------"+response.body().toString());

                DetailOrderBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), DetailOrderBean.class);
                if(bean.getCode() == Constants.SUCCESS_CODE){
                    text_shop_name.setText(""+bean.getResult().getShopName());

                    String specImage = bean.getResult().getSpecImage();
                    Glide.with(getApplicationContext()).load(specImage).into(shop_order_img);

                    String name = bean.getResult().getName();
                    text_title_name.setText(name);

                    String tel = bean.getResult().getTel();
                    text_my_phone.setText(tel);

                    String specName = bean.getResult().getSpecName();
                    text_order_title.setText(bean.getResult().getGoodsName());
                    text_order_count.setText(specName+"x"+bean.getResult().getShoppingNumber());

                    String qrCode = bean.getResult().getQrCode();
                    Glide.with(getApplicationContext()).load(qrCode).into(img_er_ma);
                    text_hx_ma.setText(bean.getResult().getOrderNumber());
                    // Order type 1 hides the redemption-count section; for every other type the
                    // already-redeemed and total counts are written into it.
                    if(bean.getResult().getOrderType() == 1){
                        rel_dchx.setVisibility(View.GONE);
                    }else{
                        text_hx_num.setText("已核销次数:"+bean.getResult().getCodeAlreadyVerifyCount());
                        text_hx_all_num.setText("可核销次数:"+bean.getResult().getCodeCount());
                    }
                    // codeTime is read as epoch milliseconds in a string; when it is empty the
                    // label keeps "不限", and the same text feeds both the deadline and the validity
                    // labels.
                    String time = "不限";
                    if(!StringUtil.isEmpty(bean.getResult().getCodeTime())){
                        time = getDateToString(Long.parseLong(bean.getResult().getCodeTime()),pattern);
                    }

                    text_hx_time.setText("核销截止日期:"+time);
                    text_yx_time.setText("有效期:"+time);

                    // A null ptfCode hides its view; any non-null value, even an empty one, is
                    // shown as text.
                    if(bean.getResult().getPtfCode() !=null){
                        tv_ptfcode.setText(bean.getResult().getPtfCode());
                    }else{
                        tv_ptfcode.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Formats epoch milliseconds with SimpleDateFormat in the device's default locale and time
     * zone.
     */
    public static String getDateToString(long time,String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

    /**
     * Loads the session list, fills the session grid and the horizontal goods list for the first
     * session, and wires clicks on both.
     */
    private void getMiaoShaGoods() {
        getMiaoShaGoods("api/appHome/getSeckillGoods", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MiaoShaGoodsBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MiaoShaGoodsBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    resultBean.clear();
                    // Keeps only the first four sessions, so a response with 6 sessions yields
                    // indices 0 to 3; with 4 or fewer, all are kept.
                    if(bean.getResult().size()>4){
                        for(int i=0;i<4;i++){
                            resultBean.add(bean.getResult().get(i));
                        }
                    }else{
                        resultBean.addAll(bean.getResult());
                    }


                    if(resultBean.size()>0){
                        rel_miaosha.setVisibility(View.VISIBLE);
                        // The start time shown here is replaced right away by the countdown's
                        // first tick or by the ended text.
                        text_miaosha_time.setText(""+resultBean.get(0).getStartTime());

                        String time2 = resultBean.get(0).getLocalDate();
                        String timenew =time2+" "+resultBean.get(0).getStartTime();
                        // Joins date and time with a space to match the partner format; for
                        // example "2024-01-01" plus "10:00:00" parses under yyyy-MM-dd HH:mm:ss.
                        long startstamp = date2TimeStamp(timenew, partner);

                        String timeend =time2+" "+resultBean.get(0).getEndTime();
                        long endstamp = date2TimeStamp(timeend, partner);

                        timeStamp = System.currentTimeMillis();
                        setTimeDaojiShi(startstamp,endstamp);

                        MiaoShaTimeAdapter adapter = new MiaoShaTimeAdapter(getApplicationContext(), resultBean);

                        recy_miaosha_time.setAdapter(adapter);



                        // seckillListBeans is refilled in place because the goods adapter and the
                        // click listener below both read this same list, so a click position
                        // always indexes the goods of the currently selected session.
                        seckillListBeans.clear();
                        seckillListBeans.addAll(resultBean.get(0).getSeckillList());
                        adapter.setCheckposition(checked_miaosha);
                        //限时购
                        recommendPlayListAdapter =new PlayListAdapter(getApplicationContext());
                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvRecommendPlayList.setLayoutManager(manager);
                        rvRecommendPlayList.setHasFixedSize(true);
                        rvRecommendPlayList.setNestedScrollingEnabled(false);
                        rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                        // A goods tap opens PuTongGoodsDetailActivity with that item's id, title
                        // and specId.
                        recommendPlayListAdapter.setOnItemClickListener((view, position) -> {
                            String goodid = seckillListBeans.get(position).getId();
                            String goodsname = seckillListBeans.get(position).getTitle();
                            startActivity(new Intent(getApplicationContext(),PuTongGoodsDetailActivity.class)
                                    .putExtra("goods_id",goodid).putExtra("goods_name",goodsname)
                                    .putExtra("specId",seckillListBeans.get(position).specId));
                        });
                        recommendPlayListAdapter.setDataList(seckillListBeans);
                        // Choosing a session updates the selection and swaps the goods list; only
                        // index 0 rebuilds the countdown, because no other session restarts a
                        // timer here.
                        recy_miaosha_time.setOnItemClickListener((parent, view, position, id) -> {
                            // Set before the timer is rebuilt so the next tick already sees the
                            // new selection.
                            checked_miaosha = position;
                            if(position == 0){
                                String selectedStart =resultBean.get(0).getLocalDate()+" "+resultBean.get(0).getStartTime();
                                long selectedStartStamp = date2TimeStamp(selectedStart, partner);
                                long selectedEndStamp = date2TimeStamp(resultBean.get(0).getLocalDate()+" "+resultBean.get(0).getEndTime(), partner);
                                timeStamp = System.currentTimeMillis();
                                setTimeDaojiShi(selectedStartStamp,selectedEndStamp);
                            }else{
                                text_miaosha_time.setText("未开始");
                            }

                            adapter.setCheckposition(position);
                            adapter.notifyDataSetChanged();
                            seckillListBeans.clear();
                            seckillListBeans.addAll(resultBean.get(position).getSeckillList());
                            recommendPlayListAdapter.setDataList(seckillListBeans);

                        });

                    }else{
                        rel_miaosha.setVisibility(View.GONE);
                    }






                }
            }
        });
    }

    /**
     *
     * @param strTime 要转换的时间字符串
     * @param format 时间格式
     */
    public long date2TimeStamp(String strTime, String format) {
        long s = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date d = sdf.parse(strTime);
            s= d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Chooses the countdown from timeStamp against the start time1 and the end time2; for example,
     * with now at 10:00:00, start at 10:30:00 and end at 11:00:00, it counts down 1,800,000 ms to
     * the start, then continues to the end.
     */
    private void setTimeDaojiShi(long time1, long time2) {
        if(timer != null){
            timer.cancel();
        }


        if(timeStamp<time1){
            is_start = false;
            // time2 is passed along so onFinish can start the end countdown from the time it
            // finishes.
            OpenDaojishi(time1-timeStamp,time2,timeStamp);

        }else if(timeStamp>time1 && timeStamp<time2){
            is_start = true;

            EndDaojishi(time2-timeStamp);
        }else{
            text_miaosha_time.setText("已结束");
        }

    }
    /**
     * Counts down time1 milliseconds in one-second steps; when it finishes, it starts EndDaojishi
     * for the rest of the window.
     */
    private void OpenDaojishi(long time1,long time2,long timestamp){
        // Each call replaces the timer field. setTimeDaojiShi cancels the earlier timer first.
        timer = new CountDownTimer(time1, 1000) {//时间间隔一秒
            @Override                       //获取倒计时中的毫秒数
            public void onTick(long millisUntilFinished) {
                //把它转换为小时数
                long sum = millisUntilFinished - (millisUntilFinished / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24);
                long houe = sum / (1000 * 60 * 60);
                long minute = (sum - houe * (1000 * 60 * 60)) / (1000 * 60);
                long second = (sum - houe * (1000 * 60 * 60) - minute * (1000 * 60))/1000 ;
                // Pads each part to two digits, so 5 becomes "05".
                DecimalFormat df = new DecimalFormat("00");
                String houestr = df.format(houe);
                String minutestr = df.format(minute);
                String secondstr = df.format(second);
                if(checked_miaosha == 0){
                    text_miaosha_time.setText(houestr+":"+minutestr+":"+secondstr);
                }else{
                    text_miaosha_time.setText("未开始");
                }

            }

            @Override
            public void onFinish() {
                // The length is time2 minus the current time, taken when this countdown finished.
                long times = time2 - System.currentTimeMillis();

                EndDaojishi(times);
            }
        }.start();
    }
    /**
     * Cancels the running countdown so no tick touches this screen's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Counts down to the session end with the same hour/minute/second display, then shows "已结束".
     */
    private void EndDaojishi(long time){
        timer = new CountDownTimer(time, 1000) {//时间间隔一秒
            @Override                       //获取倒计时中的毫秒数
            public void onTick(long millisUntilFinished) {
                //把它转换为小时数
                long sum = millisUntilFinished - (millisUntilFinished / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24);
                long houe = sum / (1000 * 60 * 60);
                long minute = (sum - houe * (1000 * 60 * 60)) / (1000 * 60);
                long second = (sum - houe * (1000 * 60 * 60) - minute * (1000 * 60))/1000 ;
                DecimalFormat df = new DecimalFormat("00");
                String houestr = df.format(houe);
                String minutestr = df.format(minute);
                String secondstr = df.format(second);
                if(checked_miaosha == 0){
                    text_miaosha_time.setText(houestr+":"+minutestr+":"+secondstr);
                }else{
                    text_miaosha_time.setText("未开始");
                }




            }
            @Override
            public void onFinish() {
                text_miaosha_time.setText("已结束");

            }
        }.start();
    }
}
