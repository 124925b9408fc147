/*
 * Shows one notice in detail, using intent extras for its title, time, HTML content, publisher,
 * read count and a comma-separated list of image URLs. The HTML is rendered through MImageGetter,
 * and the URLs fill a vertical image list. When status is 0, the notice is posted to the server as
 * read. The carousel for the region is always requested, and the banner is hidden when the result
 * is empty. initView finds the banner and sets the title, and initData fills everything else and
 * starts both requests.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ImagesAdapter;
import com.bz.yilianlife.adapter.TongZhiImgAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.WuYeMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.MImageGetter;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SendDetailActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_send_time)
    TextView text_send_time;
    @BindView(R.id.text_send_content)
    TextView text_send_content;
    @BindView(R.id.text_send_people)
    TextView text_send_people;
    @BindView(R.id.text_read_num)
    TextView text_read_num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TongZhiImgAdapter zhiImgAdapter;
    String title, time, content, people, read_num, noticeId;
    WuYeMsgBean.ResultBean resultBean;
    List<String> list = new ArrayList<>();
    /**
     * 0 triggers read marking. getIntExtra returns 0 when the extra is absent, so a missing status
     * counts as unread.
     */
    public int status;
    String img_url;
    String regionId, ownerId;
    private Banner banner;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_send_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The banner is looked up directly because it has no @BindView field. Later code relies on
        // this reference.
        banner = findViewById(R.id.wow_banner);
        setIvBack();
        setTvTitle("通知详情");
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        content = getIntent().getStringExtra("content");
        img_url = getIntent().getStringExtra("img_url");
        people = getIntent().getStringExtra("people");
        read_num = getIntent().getStringExtra("read_num");
        noticeId = getIntent().getStringExtra("noticeId");
        regionId = getIntent().getStringExtra("regionId");
        ownerId = getIntent().getStringExtra("ownerId");
        status = getIntent().getIntExtra("status", 0);
        text_title.setText(title);
        text_send_time.setText("发布时间：" + time);
        // Empty or null content gives a blank text view instead of being passed to Html.fromHtml.
        if (StringUtil.isEmpty(content)) {
            text_send_content.setText("");
        } else {
            // MImageGetter loads the images in img tags for this TextView. The null tag handler
            // leaves unknown tags to the default parser.
            text_send_content.setText(Html.fromHtml(content, new MImageGetter(text_send_content, getApplicationContext()), null));
        }

        if (!StringUtil.isEmpty(people)) {
            text_send_people.setVisibility(View.VISIBLE);
            text_send_people.setText("发布人：" + people);
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            text_send_people.setVisibility(View.INVISIBLE);
        }

        text_read_num.setText("阅读量：" + read_num);
        if (!TextUtils.isEmpty(img_url)) {
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg" gives two entries and
            // "a.jpg," gives one.
            list.addAll(Arrays.asList(img_url.split(",")));
        }
        // The image list gets a layout manager and adapter only when there is at least one URL.
        if (list.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            zhiImgAdapter = new TongZhiImgAdapter();
            recyclerView.setAdapter(zhiImgAdapter);
            zhiImgAdapter.addData(list);
        }
        if (status == 0) {
            ReadAllMsg();
        }
        carousel();
    }

    /**
     * Holds the current carousel entries. carousel repoints this field to each new server result.
     */
    private List<BannerBean.ResultBean> banners = new ArrayList<>();

    /**
     * 轮播图
     */
    private void loadImageToList() {
        banner.setBannerRound(50);
        // The lifecycle observer ties the banner's autoplay to this activity's lifecycle. Each
        // call builds a new adapter over the current banners list.
        banner.setAdapter(new ImagesAdapter(banners)).addBannerLifecycleObserver(SendDetailActivity.this).setIndicator(new CircleIndicator(getBaseContext()));
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Only entries with a jump value navigate. The value is unboxed into judge, and
                // the entry's type, id, specId, content and mark go with it to ToolsUtils.setJump.
                if (banners.get(position).getJump() != null) {
                    int judge = banners.get(position).getJump();
                    int type = banners.get(position).getType();
                    String id = banners.get(position).getBusinessId();
                    String specId = banners.get(position).specId;
                    String content = banners.get(position).content;
                    ToolsUtils.setJump(getBaseContext(), judge, type, id, false, specId, content,banners.get(position).mark);
                }
            }
        });
    }

    public void carousel() {
        HashMap<String, String> map = new HashMap<>();
        map.put("regionId", regionId);
        getDataNew("api/home/carousel", map, new StringCallbackDialog(SendDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                BannerBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BannerBean.class);
                // A null bean, null result or empty result hides the banner entirely.
                if (bean == null || bean.getResult() == null || bean.getResult().size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    // The old list is emptied before the field takes the server's list.
                    // loadImageToList then rebuilds the banner around it.
                    banners.clear();
                    banners = bean.getResult();
                    loadImageToList();
                }
            }
        });
    }

    public void ReadAllMsg() {
        HashMap map = new HashMap();
        map.put("noticeId", "" + noticeId);
        map.put("regionId", regionId);
        map.put("ownerId", ownerId);
        // Sends noticeId, regionId and ownerId so the server records this notice as read.
        postData("api/user/ylCommunityUser/readNoticeList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gsonUtils = new GsonUtils();
                MessageBean tongZhiBean = gsonUtils.gsonToBean(response.body().toString(), MessageBean.class);

                if (tongZhiBean != null && tongZhiBean.getCode() != null) {
                    tongZhiBean.getCode().intValue();
                }
            }
        });
    }
}
