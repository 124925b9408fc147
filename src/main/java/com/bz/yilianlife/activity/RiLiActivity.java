/*
 * Shows a monthly sign-in calendar with a summary panel and an advertisement banner. initData
 * reads today's date from the CalendarView and starts three independent GET requests: the marked
 * days for the visible month, the sign-in totals, and the banner list. Each success handler parses
 * JSON with GsonUtils and updates views only when the code equals Constants.SUCCESS_CODE.
 * date_year and date_month are the shared month state: the arrow buttons and onMonthChange change
 * them, and getDayRiLi reads them to choose the month to request and to decide whether a late
 * response still applies. Marked days reach the calendar through DateEventMsg, which turns the
 * response entries into scheme Calendars.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.QianDaoCenterBean;
import com.bz.yilianlife.bean.QianDaoRiLiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.ToolsUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.OkLogger;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers for many CalendarView callbacks. Month change, out-of-range and clicks act on state or
 * views, while most of the others only log or are empty.
 */
public class RiLiActivity extends BaseNoBarActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnYearViewChangeListener {

    @BindView(R.id.text_all_money)
    TextView text_all_money;
    @BindView(R.id.text_jifen_num)
    TextView text_jifen_num;
    @BindView(R.id.text_qd_day)
    TextView text_qd_day;
    @BindView(R.id.text_hd_title)
    TextView text_hd_title;
    @BindView(R.id.lin_active_msg)
    LinearLayout lin_active_msg;
    @BindView(R.id.text_lj_day)
    TextView text_lj_day;
    @BindView(R.id.text_lx_day)
    TextView text_lx_day;
    @BindView(R.id.tv_all_day)
    TextView tv_all_day;


    @BindView(R.id.tvFootprintDate)
    TextView tvFootprintDate;
    @BindView(R.id.img_left_month)
    ImageView img_left_month;
    @BindView(R.id.img_right_month)
    ImageView img_right_month;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.wow_banner)
    com.youth.banner.Banner banner;

    /**
     * Banner entries from the last successful response. The banner click handler indexes this list
     * by the clicked position, so it must stay in step with the adapter built from it.
     */
    List<BannerBean.ResultBean> banners = new ArrayList<>();
    List<URL> bannerImageList = new ArrayList<>();
    List<BannerBean.ResultBean> banners2 = new ArrayList<>();
    List<String> imagelist = new ArrayList<>();
    /**
     * Year and month shown in tvFootprintDate and sent to the server. The month runs from 1 to 12.
     */
    int date_year;
    int date_month;
    /**
     * Set to today's day of month and reused as the day argument when scrolling to another month.
     */
    int date_day;
    List<QianDaoRiLiBean.ResultBean> dateBean = new ArrayList<>();


    @Override
    public int setCotentLayout() {
        return R.layout.activity_ri_li;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarLongClickListener(this, true);
        calendarView.setOnWeekChangeListener(this);

        calendarView.setOnYearViewChangeListener(this);
    }

    @Override
    public void initData() {
        calendarView.setClickable(false);

        //日期处理
        date_year = calendarView.getCurYear();
        // All three values come from the calendar's current date, so the first requests ask for
        // the present month.
        date_month = calendarView.getCurMonth();
        date_day = calendarView.getCurDay();


        tvFootprintDate.setText(date_year + "年" + date_month + "月");


        // These requests run independently and may finish in any order. Each one updates only its
        // own views.
        getDayRiLi();
        getQianDaoDayMsg();

        getBannerMsg2();
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("yzj", calendar.toString());
        int day = calendar.getDay();
        // The result depends only on the day of month, so in any month days 1, 3, 6, 11, 12, 15,
        // 20 and 26 return true. For example, 12 is intercepted and 13 is not.
        return day == 1 || day == 3 || day == 6 || day == 11 || day == 12 || day == 15 || day == 20 || day == 26;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // A date outside the calendar's range is reported as a message built from the Calendar's
        // string form.
        showMessage(String.format("%s : OutOfRange", calendar));
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    private static String getCalendarText(Calendar calendar) {
        // Empty festival or solar-term values show 无. A leap month of 0 shows 否, and any other
        // value n shows 闰n月.
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth())
        );
    }

    @Override
    public void onMonthChange(int year, int month) {

        Log.e("yzj", "  -- " + year + "  --  " + month);
        calendarView.getSelectedCalendar();
        // Copying the reported month keeps date_year and date_month in line with swipes as well as
        // arrow taps.
        date_year = year;
        date_month = month;
        tvFootprintDate.setText(date_year + "年" + date_month + "月");

        // Requests the marked days for the new month. A response still pending for the old month
        // is dropped by the check in getDayRiLi.
        getDayRiLi();
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        Log.e("yzj", "  ---  " + (isMonthView ? "月视图" : "周视图"));
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        for (Calendar calendar : weekCalendars) {
            Log.e("yzj", calendar.toString());
        }
    }

    @Override
    public void onYearChange(int year) {
        Log.e("yzj", " 年份变化 " + year);
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        Log.e("yzj", "年视图 -- " + (isClose ? "关闭" : "打开"));
    }

    @Override
    @OnClick({R.id.img_back, R.id.img_left_month, R.id.img_right_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_left_month:
                // From January the previous month is December of the year before. For example,
                // month 1 of year Y becomes month 12 of Y-1, while month 5 becomes 4.
                if (date_month > 1) {
                    date_month = date_month - 1;
                } else {
                    date_month = 12;
                    //同时 需要修改年份
                    date_year = date_year - 1;
                }
                tvFootprintDate.setText(date_year + "年" + date_month + "月");
                // The fields are updated before scrolling, so anything that reads them afterwards
                // targets the new month.
                calendarView.scrollToCalendar(date_year, date_month, date_day);
                break;
            case R.id.img_right_month:
                // Only month 12 passes this test, giving month 1 of the next year. Months 1 to 11
                // just add one.
                if (date_month > 11) {
                    date_month = 1;
                    //同时 需要修改年份
                    date_year = date_year + 1;
                } else {
                    date_month = date_month + 1;
                }
                tvFootprintDate.setText(date_year + "年" + date_month + "月");
                calendarView.scrollToCalendar(date_year, date_month, date_day);

                break;
        }

    }

    //日历活动说明
    private void getDayRiLi() {


        // Schemes are set for the month in date_year and date_month at the moment the request is
        // sent. If the month changes before the response arrives, that response is ignored.
        final int reqYear = date_year;
        // Captured here so the callback can compare them with the fields when it runs.
        final int reqMonth = date_month;
        getDayRiLiMsg(date_year + "", date_month + "", "api/appSignController/getSignCalendar", new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response response) {

                // A response for a month the user has already left is dropped, so it cannot
                // overwrite the marks of the month now shown.
                if (reqYear != date_year || reqMonth != date_month) {
                    return;
                }
                QianDaoRiLiBean qianDaoRiLiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), QianDaoRiLiBean.class);

                if (qianDaoRiLiBean.getCode().intValue() == Constants.SUCCESS_CODE) {

                    // The list is replaced rather than appended to, so DateEventMsg sees only the
                    // current month's entries.
                    dateBean.clear();
                    dateBean.addAll(qianDaoRiLiBean.getResult());

                    DateEventMsg();


                }
            }
        });
    }


    /**
     * Sends a GET to Constants.Host1 + url with the saved token header, which is empty when none
     * is stored, and year and month as query parameters. The request is tagged with this activity
     * so OkGo can cancel requests by that tag.
     */
    public <T> void getDayRiLiMsg(String year, String month, String url, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + url)
                .headers("token", token)
                .params("year", year)
                .params("month", month)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);

    }

    //签到中心
    private void getQianDaoDayMsg() {
        // Fills the summary panel from the sign-in list endpoint. Nothing in this callback changes
        // the calendar marks.
        getUserMsg("api/appSignController/getSignList", new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response response) {

                QianDaoCenterBean qianDaoBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), QianDaoCenterBean.class);

                if (qianDaoBean.getCode().intValue() == Constants.SUCCESS_CODE) {

                    // Money is formatted through DFUtils.getNumPrice, while points and day counts
                    // are shown in their plain string form.
                    String allMoney = DFUtils.getNumPrice(qianDaoBean.getResult().getMoney()) + "";
                    text_all_money.setText(allMoney);

                    String allJifen = qianDaoBean.getResult().getPoints() + "";
                    text_jifen_num.setText(allJifen);

                    // Appending an empty string turns a null activity name into the text null,
                    // which is how a missing activity is detected. The activity panel is then
                    // hidden and the title left blank, and nothing here makes the panel visible
                    // again.
                    String activityName = qianDaoBean.getResult().getActiveName() + "";
                    if (activityName.equals("null")) {
                        lin_active_msg.setVisibility(View.GONE);
                        activityName = "";
                    }


                    // Shown as progress: activityDays 3 and needActiveDays 7 display as 3 and /7.
                    text_qd_day.setText(qianDaoBean.getResult().activityDays + "");
                    tv_all_day.setText("/" + qianDaoBean.getResult().needActiveDays);
                    text_hd_title.setText(activityName + "");

                    String totalDays = qianDaoBean.getResult().getTotalDays() + "";
                    text_lj_day.setText(totalDays + "天");

                    String maxDays = qianDaoBean.getResult().getMaxDays() + "";
                    text_lx_day.setText(maxDays + "天");


                }
            }
        });
    }

    @Override
    public <T> void getUserMsg(String url, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + url)
                .headers("token", token)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);

    }


    //活动说明日历
    private void DateEventMsg() {
        // A new map is built on every call and handed whole to setSchemeDate.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < dateBean.size(); i++) {

            // Each date must be in yyyy-MM-dd form. One that fails to parse is skipped with its
            // stack trace printed, and the remaining entries still load.
            String date = dateBean.get(i).getDate();
            try {
                // 定义日期格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                // 解析日期字符串
                Date today = sdf.parse(date);

                // 定义年、月、日的格式
                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                SimpleDateFormat sdfDay = new SimpleDateFormat("dd");

                // 提取年、月、日
                int year = Integer.parseInt(sdfYear.format(today));
                int month = Integer.parseInt(sdfMonth.format(today));
                int day = Integer.parseInt(sdfDay.format(today));


                // A null type becomes the text null and is still stored as the scheme.
                String type = dateBean.get(i).getType() + "";

                // Two Calendar objects with identical values are built, one for the key string and
                // one for the value. An entry whose key string matches an earlier one replaces it.
                map.put(getSchemeCalendar(year, month, day, type).toString(),
                        getSchemeCalendar(year, month, day, type));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Every mark uses the color color_ff5_tm, and only the scheme text carries the entry's type.
     * An empty Calendar.Scheme is also added to the scheme list.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(scheme);
        calendar.setSchemeColor(getResources().getColor(R.color.color_ff5_tm));
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    //banner
    public void getBannerMsg2() {

        getUserMsg("api/appHome/getAdvertisementCarousel", new StringCallbackDialog(RiLiActivity.this) {

            @Override
            public void onSuccess(Response response) {

                BannerBean bannerBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);


                if (bannerBean.getCode().intValue() == Constants.SUCCESS_CODE) {

                    // banners is replaced only on success, so a failed refresh leaves the old list
                    // and banner in place.
                    banners.clear();
                    banners.addAll(bannerBean.getResult());

                    loadImageToList();

                }

            }
        });


    }

    private void loadImageToList() {
        // Each successful response builds a new ImagesAdapter over banners and restarts the banner
        // with a circle indicator and rounded corners. The lifecycle observer lets the banner
        // follow this activity's lifecycle.
        banner.setAdapter(new ImagesAdapter(banners))
                .addBannerLifecycleObserver(RiLiActivity.this)
                .setIndicator(new CircleIndicator(RiLiActivity.this))
                .setBannerRound(25f)
                .start();


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // Entries with a null jump value ignore clicks. Otherwise jump, type, business id,
                // spec id, content and mark are passed to ToolsUtils.setJump with false as the
                // fourth argument. position indexes banners directly, which relies on the adapter
                // having been built from this same list.
                if (banners.get(position).getJump() != null) {

                    int jump = banners.get(position).getJump();
                    int type = banners.get(position).getType();
                    String businessId = banners.get(position).getBusinessId();
                    String specId = banners.get(position).specId;

                    String content = banners.get(position).content;


                    ToolsUtils.setJump(getBaseContext(), jump, type, businessId, false, specId, content, banners.get(position).getMark());
                }


            }
        });
    }

}
