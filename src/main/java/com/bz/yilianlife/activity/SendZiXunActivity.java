/*
 * Lets a shop publish one of four post kinds: a coupon (type "1"), a red packet ("2"), a points
 * giveaway ("3") or plain news ("4"). A radio group swaps between three form panels, and red
 * packet and points share one panel. initData wires every listener, builds three picture strips
 * and starts two requests. getScore loads point packages for buying more. getZiXunMsg loads the
 * shop settings: the publish flag, per-unit point costs, minimum counts, the balance and, when
 * editing, which type to preselect. Text watchers keep the shared field points equal to the
 * current form's cost. On submit, onClick checks the publish flag and the balance, then either
 * opens ScorePop to buy points or builds JSON in setYhq, setRedBag or setZiXunMsg and posts it
 * through SendZiXun, with isSend blocking repeats. Picked pictures are uploaded at once, and their
 * returned strings are collected in image_List and joined into images, which every payload
 * carries.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImageAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.base.ZiXunDuiHuanBean;
import com.bz.yilianlife.bean.ImagesBeans;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.ScoreBean;
import com.bz.yilianlife.bean.ZiXunMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.ScorePop;
import com.bz.yilianlife.utils.GlideEngine;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SendZiXunActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_head)
    TextView tv_head;

    @BindView(R.id.send_group)
    RadioGroup send_group;
    @BindView(R.id.radio_yhq)
    RadioButton radio_yhq;
    @BindView(R.id.radio_bag)
    RadioButton radio_bag;
    @BindView(R.id.radio_zx)
    RadioButton radio_zx;
    @BindView(R.id.radio_jifen)
    RadioButton radio_jifen;
    @BindView(R.id.lin_send_yhq)
    LinearLayout lin_send_yhq;
    @BindView(R.id.lin_send_bag)
    LinearLayout lin_send_bag;
    @BindView(R.id.lin_send_zixun)
    LinearLayout lin_send_zixun;
    @BindView(R.id.text_bag_title)
    TextView text_bag_title;
    @BindView(R.id.text_send_fs)
    TextView text_send_fs;
    @BindView(R.id.text_send_zx)
    TextView text_send_zx;
    @BindView(R.id.text_sj_bag)
    TextView text_sj_bag;

    @BindView(R.id.text_send_bag)
    TextView text_send_bag;
    @BindView(R.id.text_send_yhq)
    TextView text_send_yhq;

    @BindView(R.id.edt_yhq_name)
    EditText edt_yhq_name;
    @BindView(R.id.edt_yhq_num)
    EditText edt_yhq_num;
    @BindView(R.id.edt_yhq_content)
    TextView edt_yhq_content;
    @BindView(R.id.edt_bag_name)
    EditText edt_bag_name;
    @BindView(R.id.edt_bag_all)
    EditText edt_bag_all;
    @BindView(R.id.edt_bag_num)
    EditText edt_bag_num;
    @BindView(R.id.edt_bag_content)
    EditText edt_bag_content;
    @BindView(R.id.edt_zx_title)
    EditText edt_zx_title;
    @BindView(R.id.edt_zx_content)
    EditText edt_zx_content;
    private ArrayList<String> imageList = new ArrayList<>();

    private ImageAdapter mAdapter;

    @BindView(R.id.time_choose)
    RadioGroup time_choose;
    @BindView(R.id.radio_one)
    RadioButton radio_one;
    @BindView(R.id.radio_everyone)
    RadioButton radio_everyone;
    @BindView(R.id.group_count)
    RadioGroup group_count;
    @BindView(R.id.radio_day)
    RadioButton radio_day;
    @BindView(R.id.edt_day_num)
    TextView edt_day_num;
    @BindView(R.id.radio_date)
    RadioButton radio_date;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.paytype_choose)
    RadioGroup paytype_choose;
    @BindView(R.id.radio_lijian)
    RadioButton radio_lijian;
    @BindView(R.id.radio_zhekou)
    RadioButton radio_zhekou;
    @BindView(R.id.edt_lijian_money)
    EditText edt_lijian_money;
    @BindView(R.id.edt_dazhe)
    EditText edt_dazhe;
    @BindView(R.id.payfar_choose)
    RadioGroup payfar_choose;
    @BindView(R.id.radio_km)
    RadioButton radio_km;
    @BindView(R.id.radio_city)
    RadioButton radio_city;
    @BindView(R.id.edt_yhq_all)
    EditText edt_yhq_all;
    @BindView(R.id.edt_money_use)
    EditText edt_money_use;
    @BindView(R.id.shop_check_pay)
    CheckBox shop_check_pay;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;
    @BindView(R.id.lRecyclerView2)
    RecyclerView lRecyclerView2;
    private ImageAdapter mAdapter2;

    String shopServiceForm;


    /**
     * Replaced by each gallery result in onActivityResult; the upload itself works from the list
     * passed to postUploadFile, not from this field.
     */
    List<LocalMedia> photo_list = new ArrayList<>();
    /**
     * Post kind chosen in send_group: "1" coupon, "2" red packet, "3" points, "4" news. It also
     * decides which text watcher branch runs, which strip shows uploaded pictures and which nested
     * key setRedBag uses.
     */
    String type = "1";
    /**
     * "2" means a count of days (radio_day) and "1" a start and end date (radio_date), as set by
     * time_choose; sent as validityType in the coupon object.
     */
    String validityType = "2";
    /**
     * "1" for a fixed reduction (radio_lijian), "2" for a discount (radio_zhekou); setYhq reads
     * val from the matching edit field.
     */
    String way = "1";
    String val = "0";
    /**
     * Written by both payfar_choose and group_zs, so whichever group changed last decides the
     * range sent.
     */
    String range = "1";
    /**
     * Point cost of the current form, recomputed by the text watchers and zeroed when news is
     * chosen. onClick compares it with the balance and the builders send it as a string.
     */
    int points = 0;
    /**
     * Per-coupon point cost from the settings; stays 0 until getZiXunMsg succeeds, so counts typed
     * earlier compute 0 points.
     */
    int coupoints;
    /**
     * Per-unit point cost for red packets from the settings; like coupoints it is 0 until the
     * settings arrive.
     */
    int bag_points;

    /**
     * "1" or "2" from group_count; only the red packet and points payload carries it.
     */
    String limits = "1";
    /**
     * Post being edited, passed in by the caller; when present the forms are prefilled instead of
     * cleared.
     */
    public ZiXunMsgBean.ResultBean bean;
    public ZiXunDuiHuanBean ziXunDuiHuanBean;


    /**
     * Comma-joined picture strings built by setImages. It stays null until setImages first runs,
     * and org.json's put drops a key whose value is null, so such a payload has no image key.
     */
    private String images;
    /**
     * Multipart part names, one "files" entry per picked file, paired by position with fileList in
     * postDataWithFile.
     */
    ArrayList<String> filename = new ArrayList<>();
    ArrayList<File> fileList = new ArrayList<>();
    @BindView(R.id.text_use_jifen2)
    TextView text_use_jifen2;

    @BindView(R.id.text_kf_phone)
    TextView text_kf_phone;
    @BindView(R.id.text_use_jifen)
    TextView text_use_jifen;
    @BindView(R.id.text_yhq_use_jifen)
    TextView text_yhq_use_jifen;
    @BindView(R.id.text_use_all_jifen)
    TextView text_use_all_jifen;
    @BindView(R.id.text_usejifen_yhq)
    TextView text_usejifen_yhq;
    @BindView(R.id.ll_youxiao)
    LinearLayout ll_youxiao;
    @BindView(R.id.ll_youxiaoqi)
    LinearLayout ll_youxiaoqi;

    @BindView(R.id.text_kf_phone2)
    TextView text_kf_phone2;

    /**
     * Latest settings response; it stays null until getZiXunMsg succeeds, and onClick and showPop
     * read the balance from it.
     */
    public ZiXunDuiHuanBean xunDuiHuanBean;
    /**
     * Publish flag from the settings. Submitting is allowed only when it is 1, and it stays 0
     * until the settings load.
     */
    int is_fabu;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_send_zi_xun;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The default title matches the coupon form; the other kinds retitle it in the send_group
        // listener.
        tv_head.setText("发布优惠券");

    }
    /**
     * Both are filled by getScore and passed to ScorePop when the balance is too low.
     */
    public double integralMoney;
    public ArrayList<ScoreBean.ResultBean.ScoreBeans> list;
    @Override
    public void initData() {
        // Runs first and independently; its result is only needed if the user later hits the
        // balance check.
        getScore();
        // Both extras are optional. bean prefills the forms when editing. ziXunDuiHuanBean
        // supplies the minimum counts used in validation; without it, getZiXunMsg fills it from
        // the loaded settings.
        bean=(ZiXunMsgBean.ResultBean) getIntent().getSerializableExtra("bean");
        ziXunDuiHuanBean=(ZiXunDuiHuanBean)getIntent().getSerializableExtra("data");
        // Lets the long news content field scroll its own text inside the scrolling page.
        edt_zx_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the parent from taking the gesture while a finger is down on the field;
                // the block is lifted again on ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                //解决上下滑动冲突
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        edt_zx_content.setFocusable(true);
                        edt_zx_content.setFocusableInTouchMode(true);
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Focus is dropped during a drag and restored on release, so dragging
                        // scrolls the field without focusing it.
                        edt_zx_content.setFocusable(false);
                        break;
                }
                // Returning false leaves the EditText to handle the event as usual after this
                // listener.
                return false;
            }
        });
        // Switches the post kind: it stores type, unchecks the other three buttons, retitles the
        // header and shows the single matching panel.
        send_group.setOnCheckedChangeListener((group, checkedId) -> {
                    if (radio_yhq.getId() == checkedId) {
                        type = "1";
                        radio_bag.setChecked(false);
                        radio_jifen.setChecked(false);
                        radio_zx.setChecked(false);
                        tv_head.setText("发布优惠券");
                        lin_send_zixun.setVisibility(View.GONE);
                        lin_send_bag.setVisibility(View.GONE);
                        lin_send_yhq.setVisibility(View.VISIBLE);
                        // New post: the form fields are cleared, along with image_List, which all
                        // three strips share, so pictures uploaded under another kind are
                        // discarded.
                        if (bean == null) {
                            edt_yhq_all.setText("");
                            edt_yhq_num.setText("");
                            edt_yhq_name.setText("");
                            image_List.clear();
                            // Rebuilds images from the now empty list, which makes it "" rather
                            // than leaving the old joined value.
                            setImages(image_List);
                            mAdapter.notifyDataSetChanged();
                            mAdapter2.notifyDataSetChanged();
                            mAdapter3.notifyDataSetChanged();
                        } else {
                            // Editing: the text fields are prefilled from bean; the per-person
                            // count and the pictures are not restored here.
                            edt_yhq_all.setText(bean.total);
                            edt_yhq_name.setText(bean.title);
                            edt_yhq_content.setText(bean.content);
                        }

                    } else if (radio_bag.getId() == checkedId) {
                        type = "2";
                        radio_yhq.setChecked(false);
                        radio_jifen.setChecked(false);
                        radio_zx.setChecked(false);
                        tv_head.setText("发布红包");
                        lin_send_zixun.setVisibility(View.GONE);
                        lin_send_yhq.setVisibility(View.GONE);
                        lin_send_bag.setVisibility(View.VISIBLE);
                        // Red packet and points reuse lin_send_bag, so the label and hint of the
                        // amount field are rewritten for each kind.
                        text_bag_title.setText("总金额(元)");
                        edt_bag_all.setHint("请输入总金额");
                        text_send_fs.setText("发放份数");
                        text_sj_bag.setVisibility(View.GONE);
                        if (bean == null) {
                            edt_bag_all.setText("");
                            edt_bag_num.setText("");
                            edt_bag_name.setText("");
                            image_List.clear();
                            setImages(image_List);
                            mAdapter.notifyDataSetChanged();
                            mAdapter2.notifyDataSetChanged();
                            mAdapter3.notifyDataSetChanged();
                        } else {
                            edt_bag_all.setText(bean.total);
                            edt_bag_name.setText(bean.title);
                            edt_bag_content.setText(bean.content);
                        }

                    } else if (radio_jifen.getId() == checkedId) {
                        type = "3";
                        radio_yhq.setChecked(false);
                        radio_bag.setChecked(false);
                        radio_zx.setChecked(false);
                        tv_head.setText("发布积分");
                        lin_send_zixun.setVisibility(View.GONE);
                        lin_send_yhq.setVisibility(View.GONE);
                        lin_send_bag.setVisibility(View.VISIBLE);
                        // Same panel as the red packet, but the amount field now holds points per
                        // share, which the watchers multiply by the share count.
                        text_bag_title.setText("赠送积分");
                        edt_bag_all.setHint("请输入赠送积分");
                        text_send_fs.setText("发放份数");
                        text_sj_bag.setVisibility(View.GONE);
                        if (bean == null) {
                            edt_bag_all.setText("");
                            edt_bag_num.setText("");
                            edt_bag_name.setText("");
                            image_List.clear();
                            setImages(image_List);
                            mAdapter.notifyDataSetChanged();
                            mAdapter2.notifyDataSetChanged();
                            mAdapter3.notifyDataSetChanged();
                        } else {
                            edt_bag_all.setText(bean.total);
                            edt_bag_name.setText(bean.title);
                            edt_bag_content.setText(bean.content);
                        }

                    } else if (radio_zx.getId() == checkedId) {
                        type = "4";
                        // News costs no points, so the balance check in onClick always passes for
                        // it and setZiXunMsg sends "0".
                        points = 0;
                        tv_head.setText("发布资讯");
                        radio_yhq.setChecked(false);
                        radio_bag.setChecked(false);
                        radio_jifen.setChecked(false);
                        lin_send_bag.setVisibility(View.GONE);
                        lin_send_yhq.setVisibility(View.GONE);
                        lin_send_zixun.setVisibility(View.VISIBLE);
                        if (bean == null) {
                            edt_zx_title.setText("");
                            edt_zx_content.setText("");
                            image_List.clear();
                            setImages(image_List);
                            mAdapter.notifyDataSetChanged();
                            mAdapter2.notifyDataSetChanged();
                            mAdapter3.notifyDataSetChanged();
                        } else {
                            edt_zx_title.setText(bean.title);
                            edt_zx_content.setText(bean.content);
                        }

                    }
                }
        );
        // Shows either the day-count row or the date-range row and records the choice in
        // validityType.
        time_choose.setOnCheckedChangeListener((group, checkedId) -> {
            if (radio_day.getId() == checkedId) {
                validityType = "2";
                radio_date.setChecked(false);
                ll_youxiao.setVisibility(View.VISIBLE);

                ll_youxiaoqi.setVisibility(View.GONE);
            } else if (radio_date.getId() == checkedId) {
                validityType = "1";
                radio_day.setChecked(false);

                ll_youxiao.setVisibility(View.GONE);
                ll_youxiaoqi.setVisibility(View.VISIBLE);
            }
        });


        // Tracks whether the coupon is a fixed reduction or a discount; setYhq reads the matching
        // field.
        paytype_choose.setOnCheckedChangeListener((group, checkedId) ->

        {
            if (radio_lijian.getId() == checkedId) {
                way = "1";
                radio_zhekou.setChecked(false);

            } else if (radio_zhekou.getId() == checkedId) {
                way = "2";
                radio_lijian.setChecked(false);

            }
        });


        // Range choice on the coupon panel.
        payfar_choose.setOnCheckedChangeListener((group, checkedId) ->

        {
            if (radio_km.getId() == checkedId) {
                range = "1";
                radio_city.setChecked(false);
            } else if (radio_city.getId() == checkedId) {
                range = "2";
                radio_km.setChecked(false);
            }
        });

        // Range choice on the red packet panel; it writes the same range field as payfar_choose.
        group_zs.setOnCheckedChangeListener((group, checkedId) ->

        {
            if (radio_zs_km.getId() == checkedId) {
                range = "1";
                radio_zs_city.setChecked(false);
            } else if (radio_zs_city.getId() == checkedId) {
                range = "2";
                radio_zs_km.setChecked(false);
            }
        });
        // Sets limits for red packets and points.
        group_count.setOnCheckedChangeListener((group, checkedId) -> {
            if (radio_one.getId() == checkedId) {
                limits = "1";
                radio_everyone.setChecked(false);
            } else if (radio_everyone.getId() == checkedId) {
                limits = "2";
                radio_one.setChecked(false);
            }
        });
        // Coupon cost: the number of shares times coupoints. For example, 5 shares at 20 points
        // each give points = 100, and both labels show it.
        edt_yhq_all.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString();
                // An empty field counts as 0, so clearing the field drops the cost to 0 and leaves
                // no empty string for parseInt.
                if (!trim.equals("")) {
                    int a = Integer.parseInt(trim);
                    points = a * coupoints;
                } else {
                    points = 0;
                }

                text_usejifen_yhq.setText("本次发放需使用" + points + "积分");
                text_yhq_use_jifen.setText("本次共计使用积分" + points + "积分");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The amount field serves two kinds. For a red packet it is the total money and points =
        // total × bag_points, for example 50 × 2 = 100. For points it is the points per share and
        // points = per share × shares, for example 10 × 8 = 80. Types "1" and "4" leave points
        // unchanged.
        edt_bag_all.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("2".equals(type)) {
                    String trim = s.toString();
                    if (!trim.equals("")) {
                        int a = Integer.parseInt(trim);
                        points = a * bag_points;
                    } else {
                        points = 0;
                    }
                    text_use_jifen2.setText("本次发放需使用" + points + "积分");
                    text_use_all_jifen.setText("本次共计使用积分" + points + "积分");
                } else if ("3".equals(type)) {
                    String string = s.toString();
                    String trim3 = edt_bag_num.getText().toString();
                    // Both fields must be filled before multiplying; otherwise the cost shows 0.
                    if (!StringUtil.isEmpty(string) && !StringUtil.isEmpty(trim3)) {
                        int money = Integer.parseInt(string);
                        int num = Integer.parseInt(trim3);
                        points = money * num;
                    } else {
                        points = 0;
                    }
                    text_use_jifen2.setText("本次发放需使用" + points + "积分");
                    text_use_all_jifen.setText("本次共计使用积分" + points + "积分");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the points branch above from the share-count side, so editing either field gives
        // the same product. For a red packet the share count does not change the cost.
        edt_bag_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim2 = s.toString();
                if ("3".equals(type)) {

                    String trim3 = edt_bag_all.getText().toString();
                    if (!StringUtil.isEmpty(trim2) && !StringUtil.isEmpty(trim3)) {
                        int num = Integer.parseInt(trim2);
                        int money = Integer.parseInt(trim3);

                        points = num * money;
                    } else {
                        points = 0;
                    }
                    text_use_jifen2.setText("本次发放需使用" + points + "积分");
                    text_use_all_jifen.setText("本次共计使用积分" + points + "积分");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapters must exist before getZiXunMsg runs. Its callback notifies all three, and in
        // edit mode it checks a radio button whose listener notifies them too.
        setAdapter();
        setAdapter2();
        setAdapter3();
        getZiXunMsg();
    }

    @Override
    @OnClick({R.id.img_back, R.id.text_send_yhq, R.id.text_send_bag, R.id.text_send_zx, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_send_yhq:
                // This flag check comes first. is_fabu stays 0 until the settings arrive, so it
                // returns before xunDuiHuanBean, which is null until then, is read below.
                if (is_fabu != 1) {
                    ToastUtils.showToast("今天不可发布");
                    return;
                }
                // points is the value most recently computed by the text watchers. Choosing news
                // resets it to 0, the value setZiXunMsg sends.
                if (points > xunDuiHuanBean.getResult().getMap().getPoints()) {
                    // When the balance is short, the purchase popup opens and nothing is posted;
                    // the user must press submit again after buying.
                    showPop();
                } else {
                    setYhq();
                }
                break;
            case R.id.text_send_bag:
                if (is_fabu != 1) {
                    ToastUtils.showToast("今天不可发布");
                    return;
                }
                if (points > xunDuiHuanBean.getResult().getMap().getPoints()) {
                    showPop();
                } else {
                    setRedBag();
                }
                break;
            case R.id.text_send_zx:
                if (is_fabu != 1) {
                    ToastUtils.showToast("今天不可发布");
                    return;
                }
                if (points > xunDuiHuanBean.getResult().getMap().getPoints()) {
                    showPop();
                } else {
                    setZiXunMsg();
                }
                break;
            case R.id.tv_start_time:
                // 1 targets the start date field and 2 the end date field.
                showDate(1);
                break;
            case R.id.tv_end_time:
                showDate(2);
                break;
        }
    }

    /**
     * Opens a year-month-day picker and writes the chosen date, formatted yyyy-MM-dd, into the
     * start or end field. The type parameter hides the type field here, so it only selects which
     * field to fill.
     */
    private void showDate(int type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 2, 28);
        android.text.format.Time t = new android.text.format.Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        // Time.month is zero-based, hence the +1; for example month 0 becomes "1", and the string
        // is parsed back with the same format to preset the wheel on today.
        String time = year + "-" + (month + 1) + "-" + date;
        // If parsing fails the error is swallowed and selectedDate keeps its getInstance value,
        // the current moment.
        try {
            selectedDate.setTime(format.parse(time));
        } catch (Exception e) {

        }
        TimePickerView pvTime = new TimePickerBuilder(SendZiXunActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String format1 = format.format(date);
                if (type == 1) {
                    tv_start_time.setText(format1);
                } else {
                    tv_end_time.setText(format1);
                }


            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isCyclic(false).build();
        pvTime.show();
    }

    /**
     * Shows the balance, the points needed, the purchasable packages and integralMoney. The
     * confirm callback passes id, money and integral on to PayJiFenActivity as string extras.
     */
    public void showPop() {
        new XPopup.Builder(this).asCustom(new ScorePop(this,
                xunDuiHuanBean.getResult().getMap().getPoints(),
                points, list, integralMoney, new ScorePop.OnConfirmListener() {
            @Override
            public void onClickfirm(String id, String money, String integral) {
                startActivity(new Intent(getBaseContext(), PayJiFenActivity.class)
                        .putExtra("money", money).putExtra("id", id).putExtra("integral", integral));
            }
        })).show();
    }

    /**
     * Blocks a second submit while one is in flight. The builders set it before calling SendZiXun,
     * a failure code or network error clears it, and success finishes the activity.
     */
    public boolean isSend;

    /**
     * Builds the news payload. Title and content are sent without any checks, and points is always
     * "0".
     */
    private void setZiXunMsg() {
        showLoad();
        String trim = edt_zx_content.getText().toString();
        String trim2 = edt_zx_title.getText().toString();
        JSONObject zixun = new JSONObject();
        try {
            zixun.put("content", trim);
            zixun.put("title", trim2);

            zixun.put("type", type);
            zixun.put("image", images);
            zixun.put("lat", getLat());
            zixun.put("lng", getLng());
            zixun.put("points", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = zixun.toString();
        if (isSend) {
            ToolsUtils.toast(getBaseContext(), "请勿重复点击");
        } else {
            isSend = true;
            SendZiXun(json);
        }

    }

    /**
     * "1" when shop_check_pay is ticked, otherwise "2"; written by setYhq just before it builds
     * the coupon object.
     */
    String userange;

    /**
     * Checks the coupon form in a fixed order, and the first failing check shows a toast and
     * returns before any JSON is built. It then nests a coupon object inside the common post
     * object.
     */
    private void setYhq() {
        String trim = edt_yhq_content.getText().toString();
        String trim2 = edt_yhq_name.getText().toString();

        JSONObject zixun = new JSONObject();
        JSONObject yhq = new JSONObject();

        String trim3 = edt_yhq_num.getText().toString();
        String trim4 = edt_yhq_all.getText().toString();
        String trim5 = edt_money_use.getText().toString();
        String trim6 = edt_day_num.getText().toString();
        String string = tv_start_time.getText().toString();
        String trim7 = tv_end_time.getText().toString();

        if (StringUtil.isEmpty(trim2)) {
            ToolsUtils.toast(getBaseContext(), "请输入优惠券名称");
            return;
        }
        if (StringUtil.isEmpty(trim3)) {
            ToolsUtils.toast(getBaseContext(), "请输入赠送张数");
            return;
        }
        if (StringUtil.isEmpty(trim4)) {
            ToolsUtils.toast(getBaseContext(), "请输入发放分数");
            return;
        }

        // The minimum share count comes from the intent extra when one was passed, otherwise from
        // the loaded settings. For example, with couponNumber 10, a total of 8 is rejected with a
        // toast.
        if (ziXunDuiHuanBean.getResult().getMap().couponNumber>Integer.parseInt(trim4)) {
            ToolsUtils.toast(getBaseContext(), "最少发放"+ziXunDuiHuanBean.getResult().getMap().couponNumber+"份");
            return;
        }
        if (StringUtil.isEmpty(trim)) {
            ToolsUtils.toast(getBaseContext(), "请输入资讯内容");
            return;
        }
        if (StringUtil.isEmpty(trim5)) {
            ToolsUtils.toast(getBaseContext(), "请输入支付金额");
            return;
        }
        // With a day count selected only the day field is required; otherwise both dates must be
        // picked.
        if (radio_day.isChecked()) {
            if (StringUtil.isEmpty(trim6)) {
                ToolsUtils.toast(getBaseContext(), "请输入有效期");
                return;
            }
        } else {
            if (StringUtil.isEmpty(string)) {
                ToolsUtils.toast(getBaseContext(), "请选择开始时间");
                return;
            }
            if (StringUtil.isEmpty(trim7)) {
                ToolsUtils.toast(getBaseContext(), "请选择结束时间");
                return;
            }
        }
        // val is read from whichever field matches way, so a value typed into the other field is
        // ignored.
        if (way.equals("1")) {
            val = edt_lijian_money.getText().toString();
        } else {
            val = edt_dazhe.getText().toString();
        }
        // Both an empty value and exactly "0" are rejected, with a message matching the chosen
        // way.
        if (StringUtil.isEmpty(val) || val.equals("0")) {
            if (way.equals("1")) {
                ToolsUtils.toast(getBaseContext(), "请输入立减金额");
            } else {
                ToolsUtils.toast(getBaseContext(), "请输入折扣");
            }
            return;
        }
        if (shop_check_pay.isChecked()) {
            userange = "1";
        } else {
            userange = "2";
        }
        try {
            // Every count is sent as the raw text of its field.
            yhq.put("number", trim3);
            yhq.put("total", trim4);
            yhq.put("min", trim5);
            yhq.put("userange", userange);
            yhq.put("validityType", validityType);
            // days is always sent, even when the date-range type is selected, and so are the start
            // and end dates, as beginTime and endTime (yyyy-MM-dd).
            yhq.put("days", trim6);
            yhq.put("beginTime", string);
            yhq.put("endTime", trim7);
            yhq.put("way", way);
            yhq.put("val", val);
            yhq.put("range", range);
            yhq.put("points", points + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The outer object has the same fields as the news payload, plus the coupon object and the
        // computed points.
        try {
            zixun.put("content", trim);
            zixun.put("title", trim2);

            zixun.put("type", type);
            zixun.put("image", images);
            zixun.put("lat", getLat());
            zixun.put("lng", getLng());
            zixun.put("points", points + "");
            zixun.put("coupon", yhq);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = zixun.toString();
        // The loader is shown before the repeat check, so a repeated tap also shows it.
        showLoad();
        if (isSend) {
            ToolsUtils.toast(getBaseContext(), "请勿重复点击");
        } else {
            isSend = true;
            SendZiXun(json);
        }
    }

    /**
     * Handles red packets (type "2") and points (type "3"), which share one panel and one
     * validation path and differ in minimums and payload keys.
     */
    private void setRedBag() {
        String trim = edt_bag_content.getText().toString();
        String trim22 = edt_bag_name.getText().toString();

        JSONObject redbag = new JSONObject();
        JSONObject zixun = new JSONObject();

        String trim4 = edt_bag_all.getText().toString();
        String trim3 = edt_bag_num.getText().toString();
        if (StringUtil.isEmpty(trim22)) {
            ToolsUtils.toast(getBaseContext(), "请输入活动名称");
            return;
        }
        // A red packet only needs a total. For points, each share must reach lowPointsNumber; for
        // example, 5 points per share with a minimum of 10 is rejected.
        if (type.equals("2")) {
            if (StringUtil.isEmpty(trim4)) {
                ToolsUtils.toast(getBaseContext(), "请输入总金额");
                return;
            }
        } else {
            if (StringUtil.isEmpty(trim4)) {
                ToolsUtils.toast(getBaseContext(), "请输入赠送积分");
                return;
            } else {
                if (ziXunDuiHuanBean.getResult().getMap().lowPointsNumber>Integer.parseInt(trim4)) {
                    ToolsUtils.toast(getBaseContext(), "每份最少发放" + ziXunDuiHuanBean.getResult().getMap().lowPointsNumber + "积分");
                    return;
                }
            }
        }
        if (StringUtil.isEmpty(trim3)) {
            ToolsUtils.toast(getBaseContext(), "请输入发放份数");
            return;
        }else {
            // The minimum share count is moneyNumber for red packets and pointsNumber for points,
            // again taken from ziXunDuiHuanBean.
            if (type.equals("2")){
                if(ziXunDuiHuanBean.getResult().getMap().moneyNumber>Integer.parseInt(trim3)){
                    ToolsUtils.toast(getBaseContext(), "最少发放"+ziXunDuiHuanBean.getResult().getMap().moneyNumber+"份");
                    return;
                }
            }else {
                if(ziXunDuiHuanBean.getResult().getMap().pointsNumber>Integer.parseInt(trim3)){
                    ToolsUtils.toast(getBaseContext(), "最少发放"+ziXunDuiHuanBean.getResult().getMap().pointsNumber+"份");
                    return;
                }
            }
        }
        if (StringUtil.isEmpty(trim)) {
            ToolsUtils.toast(getBaseContext(), "请输入资讯内容");
            return;
        }
        try {
            redbag.put("limits", limits);
            redbag.put("range", range);
            redbag.put("points", points + "");
            // Red packet: total and number are the entered money and share count, copied into
            // surplusMoney and surplusNumber. Points: total is the computed cost, and number and
            // surplusPoints hold the per-share value. For example, 10 per share × 8 shares sends
            // total 80 and number "10".
            if (type.equals("2")) {
                redbag.put("total", trim4);

                redbag.put("number", trim3);

                redbag.put("surplusMoney", trim4);
                redbag.put("surplusNumber", trim3);
            } else {
                redbag.put("total", points);
                redbag.put("number", trim4);
                redbag.put("surplusPoints", trim4);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            zixun.put("content", trim);
            zixun.put("title", trim22);

            zixun.put("type", type);
            zixun.put("image", images);
            zixun.put("lat", getLat());
            zixun.put("lng", getLng());
            zixun.put("points", points + "");
            // The nested object goes under "redpackage" for red packets and under "point" for
            // points.
            if (type.equals("2")) {
                zixun.put("redpackage", redbag);
            } else {
                zixun.put("point", redbag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = zixun.toString();
        showLoad();
        if (isSend) {
            ToolsUtils.toast(getBaseContext(), "请勿重复点击");
        } else {
            isSend = true;
            SendZiXun(json);
        }
    }

    /**
     * Coupon picture strip. Action 0 on an item asks to confirm removing that picture. Any other
     * action on the position just past the last picture, the add tile, requests camera and storage
     * permissions and opens the gallery.
     */
    public void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));//添加线性布局管理器
        mAdapter = new ImageAdapter(this);
        lRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position, action) -> {
            if (action == 0) {
                IAlertDialog.showDialog(this, "提示", "确定放弃上传这张照片吗？", "确定", "取消",
                        (dialog, which) -> {
                            // Removes the picture from the shared list, reloads this strip and
                            // rejoins images so the next payload matches.
                            image_List.remove(position);
                            mAdapter.getDataList().clear();
                            mAdapter.setDataList(image_List);
                            setImages(image_List);

                        });
            } else {
                if (position == mAdapter.getDataList().size()) {
                    // With retry off, a refusal shows a toast once and the gallery does not open.
                    PermissionCompat.create(this).
                            permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                            explain("相机权限", "存储", "读取文件").
                            retry(false).
                            callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    openFallerys(60006);
                                }

                                @Override
                                public void onDenied(String permission, boolean retry) {

                                    ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");


                                }

                            }).
                            build().
                            request();

                }
            }
        });
    }

    /**
     * News picture strip. It behaves like setAdapter, but its delete does not clear the adapter
     * list first and its permission request has no explanations.
     */
    public void setAdapter2() {
        lRecyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));//添加线性布局管理器
        mAdapter2 = new ImageAdapter(this);
        lRecyclerView2.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener((view, position, action) -> {
            if (action == 0) {
                IAlertDialog.showDialog(this, "提示", "确定放弃上传这张照片吗？", "确定", "取消",
                        (dialog, which) -> {
                            image_List.remove(position);
                            mAdapter2.setDataList(image_List);
                            setImages(image_List);
                        });
            } else {
                if (position == mAdapter2.getDataList().size()) {
                    PermissionCompat.
                            create(this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .
                                    retry(false)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    openFallerys(60006);
                                }

                                @Override
                                public void onDenied(String permission, boolean retry) {


                                    ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");

                                }

                            }).
                            build().
                            request();

                }
            }
        });
    }

    /**
     * Picture strip of the shared red packet and points panel.
     */
    @BindView(R.id.lRecyclerView_bag)
    RecyclerView lRecyclerView_bag;
    private ImageAdapter mAdapter3;

    /**
     * Red packet and points picture strip, built the same way as the news strip.
     */
    public void setAdapter3() {
        lRecyclerView_bag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));//添加线性布局管理器
        mAdapter3 = new ImageAdapter(this);
        lRecyclerView_bag.setAdapter(mAdapter3);
        mAdapter3.setOnItemClickListener((view, position, action) -> {
            if (action == 0) {
                IAlertDialog.showDialog(this, "提示", "确定放弃上传这张照片吗？", "确定", "取消",
                        (dialog, which) -> {
                            image_List.remove(position);
                            mAdapter3.setDataList(image_List);
                            setImages(image_List);
                        });
            } else {
                if (position == mAdapter3.getDataList().size()) {
                    PermissionCompat.
                            create(this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .
                                    retry(false)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    openFallerys(60006);
                                }

                                @Override
                                public void onDenied(String permission, boolean retry) {


                                    ToolsUtils.toast(getBaseContext(), "需要的权限被拒绝");

                                }

                            }).
                            build().
                            request();

                }
            }
        });
    }

    /**
     * Only results with data for the gallery request code are handled; cancelling returns no data
     * and is ignored. Picked pictures are uploaded at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 60006) {
            List<LocalMedia> fallerys = PictureSelector.obtainMultipleResult(data);
            photo_list = fallerys;
            postUploadFile(fallerys);
        }
    }

    /**
     * Limits the pick so the shared list stays within nine pictures; for example, with 3 already
     * uploaded, at most 6 more can be chosen. Compression is on, and postUploadFile reads each
     * item's compressed path.
     */
    public void openFallerys(int requestCode) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9 - image_List.size())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(3072)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(requestCode);

    }

    /**
     * Uploaded picture strings shared by all three strips and by setImages; switching to a new
     * post of another kind clears it.
     */
    private ArrayList<String> image_List = new ArrayList<>();

    /**
     * Sends the picked files in one multipart request. The strings returned for them are appended
     * to image_List, shown in the strip for the type current when the response arrives, and joined
     * into images.
     */
    public void postUploadFile(List<LocalMedia> list) {
        HashMap map = new HashMap<>();
        // fileList is cleared so only this pick is sent.
        fileList.clear();
        for (int i = 0; i < list.size(); i++) {
            filename.add("files");
            fileList.add(new File(ToolsUtils.getFilePath(list.get(i).getCompressPath())));//将file作为参数传入
        }

        postDataWithFile("api/Assist/upload/batch", map, filename, fileList, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
                ImagesBeans imagesBeans = new GsonUtils().gsonToBean(response.body().toString(), ImagesBeans.class);
                // On a failure code nothing is appended, and the pictures have to be picked again.
                if (imagesBeans.getCode() == Constants.SUCCESS_CODE) {
                    for (int i = 0; i < imagesBeans.getResult().size(); i++) {
                        image_List.add(imagesBeans.getResult().get(i));
                    }
                    if (type.equals("1")) {
                        mAdapter.setDataList(image_List);
                        mAdapter.notifyDataSetChanged();
                    } else if (type.equals("2") || type.equals("3")) {
                        mAdapter3.setDataList(image_List);

                        mAdapter3.notifyDataSetChanged();
                    } else if (type.equals("4")) {
                        mAdapter2.setDataList(image_List);
                        mAdapter2.notifyDataSetChanged();
                    }
                    setImages(image_List);
                }
            }
        });
    }

    /**
     * Joins the strings with commas and removes the trailing comma; for example ["a","b"] gives
     * "a,b" and an empty list gives "".
     */
    private void setImages(List<String> list) {
        images = "";
        StringBuffer images_buffer = new StringBuffer();
        for (String json : list) {
            images_buffer.append(json);
            images_buffer.append(",");
        }
        if (list.size() > 0) {
            images = images_buffer.deleteCharAt(images_buffer.length() - 1).toString();
        }
    }

    /**
     * Posts the whole JSON payload as the single form field shopServiceForm. The server's message
     * is shown in every case, and only the success code finishes the activity.
     */
    public void SendZiXun(String shopServiceForm) {
        HashMap map = new HashMap<>();
        map.put("shopServiceForm", shopServiceForm);
        postDataNew("api/appShopService/publicService", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
                dismissLoad();
                MessageBean msg = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(msg.getMessage());
                if (msg.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                } else {
                    isSend = false;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                isSend = false;
            }
        });
    }

    @BindView(R.id.group_zs)
    RadioGroup group_zs;
    @BindView(R.id.radio_zs_km)
    RadioButton radio_zs_km;
    @BindView(R.id.radio_zs_city)
    RadioButton radio_zs_city;

    /**
     * Loads the shop settings that the rest of the screen depends on: the publish flag, per-unit
     * costs, the contact number, the balance and, through ziXunDuiHuanBean, the minimum counts.
     */
    public void getZiXunMsg() {
        getUserMsg("api/appShopService/getShopSettingInfo", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
                xunDuiHuanBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunDuiHuanBean.class);
                if (xunDuiHuanBean.getCode() == Constants.SUCCESS_CODE) {
                    is_fabu = xunDuiHuanBean.getResult().getMap().getIsOrNotPublish();
                    // An intent-supplied settings object keeps priority for the minimum checks;
                    // the fresh response only fills in when none was passed.
                    if (ziXunDuiHuanBean == null) {
                        ziXunDuiHuanBean = xunDuiHuanBean;
                    }
                    coupoints = xunDuiHuanBean.getResult().getMap().getCouponPoints();
                    bag_points = xunDuiHuanBean.getResult().getMap().getPacketPoints();
                    String mobile = xunDuiHuanBean.getResult().getMap().getMobile();
                    // This local string hides the points field, so it holds the balance for
                    // display and leaves the form cost alone.
                    String points = xunDuiHuanBean.getResult().getMap().getPoints() + "";
                    text_kf_phone.setText("" + mobile);
                    text_kf_phone2.setText("" + mobile);
                    text_use_jifen.setText("当前可使用积分:" + points);
                    // For a new post the coupon form and the picture list are cleared and every
                    // strip refreshed; images itself is not rebuilt here.
                    if (bean == null) {
                        edt_yhq_all.setText("");
                        edt_yhq_num.setText("");
                        edt_yhq_name.setText("");
                        image_List.clear();
                        mAdapter.notifyDataSetChanged();
                        mAdapter2.notifyDataSetChanged();
                        mAdapter3.notifyDataSetChanged();
                    } else {
                        // For an edit, checking the matching radio button runs the send_group
                        // listener, which switches the panel and prefills the fields from bean.
                        if (bean.type == 1) {
                            radio_yhq.setChecked(true);
                        } else if (bean.type == 2) {
                            radio_bag.setChecked(true);
                        } else if (bean.type == 3) {
                            radio_jifen.setChecked(true);
                        } else if (bean.type == 4) {
                            radio_zx.setChecked(true);
                        }
                    }
                }

            }
        });
    }



    /**
     * Loads the user's point packages and integralMoney for ScorePop; on a failure code both stay
     * at their previous values.
     */
    public void getScore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserId_2());
        getDataNew("api/orderPay/getIntegralDate", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
                ScoreBean json = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ScoreBean.class);
                if (json.code == Constants.SUCCESS_CODE) {
                    integralMoney = json.result.integralMoney;
                    list = json.result.integralCardList;
                }
            }
        });
    }


}
