/*
 * Shows a paged, refreshable list of notices or messages. The user can open, mark read, delete,
 * mark all read or clear read items through NoticePresenter, which reports back through the
 * NoticeView callbacks implemented here. The type argument decides every request: type 2 uses the
 * presenter's methods ending in 0, and any other value uses those ending in 1, with getNoticeList1
 * also receiving type. Loading starts on first visibility. It restarts at page 1 each time the
 * fragment becomes visible again, on pull-to-refresh, and after clearing read items. The item
 * click handler stores the tapped item's fields, so successNoticeRead can open the detail screen
 * once the read request succeeds.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.SendDetailActivity;
import com.bz.yilianlife.activity.TextActivity;
import com.bz.yilianlife.adapter.NewsMsgAdapter;
import com.bz.yilianlife.base.BaseLazyFragment;
import com.bz.yilianlife.jingang.bean.NoticeListData;
import com.bz.yilianlife.jingang.p.NoticePresenter;
import com.bz.yilianlife.jingang.v.NoticeView;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.TimeUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息管理/公告fragment UI
 */
public class MsgNewsContentFragment extends BaseLazyFragment implements NoticeView {

    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvType0)
    TextView tvType0;
    @BindView(R.id.tvType1)
    TextView tvType1;

    private NoticePresenter mPresenter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private NewsMsgAdapter mAdapter;
    private List<NoticeListData.ResultBean> dataList = new ArrayList<>();

    /**
     * Read from the arguments in onFragmentFirstVisible, with 0 as the default. Before that call
     * it is 0.
     */
    private int type;

    /**
     * title through regionId hold the fields of the most recently tapped item. successNoticeRead
     * reads them after the server confirms the read, so a later tap overwrites them first.
     */
    private String title;
    private String time;
    private String content;
    private String img;
    private String people;
    private String num;
    private String ownerId;
    private String noticeId;
    private String coupon_id;
    private String regionId;
    public NoticeListData.ResultBean resultBean;
    /**
     * The tapped item's read status, passed to SendDetailActivity as the "status" extra.
     */
    public int status = 0;
    private int flag;
    private int jump;

    /**
     * Stores type only in the arguments. It is copied into the type field when the fragment first
     * becomes visible, which keeps it across recreation.
     */
    public static MsgNewsContentFragment newInstance(int type) {
        MsgNewsContentFragment contentFragment = new MsgNewsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    public MsgNewsContentFragment() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter receives this fragment twice: once as the view that gets callbacks, and
        // once as the second constructor argument.
        mPresenter = new NoticePresenter(this, this);
        setAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msgs_content;
    }

    /**
     * Both buttons only send a request. The list is updated later, in successNoticeReadAll or
     * successNoticeReadDel.
     */
    @OnClick({R.id.tvType0, R.id.tvType1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType0:   //全部已读
                if (type == 2) {
                    mPresenter.postNoticeReadAll0();
                } else {
                    mPresenter.postNoticeReadAll1();
                }
                break;
            case R.id.tvType1:   //清空已读
                if (type == 2) {
                    mPresenter.postNoticeReadDel0();
                } else {
                    mPresenter.postNoticeReadDel1();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // type must be set here, before any load. The refresh, load-more and click handlers set up
        // in setAdapter all read it.
        type = getArguments().getInt("type", 0);
        // Guards against this running before initView has created the presenter.
        if (null == this.mPresenter)
            mPresenter = new NoticePresenter(this, this);
        if (type == 2) {
            mPresenter.getNoticeList0(page);
        } else {
            mPresenter.getNoticeList1(type, page);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // Becoming visible always reloads from page 1, so items loaded through load-more are
        // replaced by the first page. It is skipped while the presenter is still null.
        if (isVisible) {
            if (mPresenter != null) {
                page = 1;
                if (type == 2) {
                    mPresenter.getNoticeList0(page);
                } else {
                    mPresenter.getNoticeList1(type, page);
                }
            }
        }
    }

    @Override
    public void successNoticeList(List<NoticeListData.ResultBean> data) {
        // Ends the refresh or load-more indicator before the data is applied.
        lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
        // Page 1 replaces the list, and any later page appends to it. For example, page 1 followed
        // by page 2 shows both pages, but a refresh back to page 1 shows only the new first page.
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(data);
        mAdapter.setDataList(dataList);
        // A response shorter than Constants.PAGE_SIZE, including an empty one, is taken as the
        // last page, so load-more stops.
        if (data.size() < Constants.PAGE_SIZE) {
            lRecyclerView.setNoMore(true);
        }

    }

    @Override
    public void error(String msg) {
        showMessage(msg);
    }

    @Override
    public void successNoticeDel(String msg, int position) {  //删除消息
        showMessage(msg);
        // position is the row index that was passed with the delete request. The row is removed
        // from the local list and from the adapter so that both keep the same indices.
        dataList.remove(position);
        mAdapter.remove(position);
    }

    @Override
    public void successNoticeReadDel(String msg) {  //清空已读
        showMessage(msg);
        // Clearing read items on the server can shift every page, so the list is reloaded from
        // page 1 rather than edited locally.
        page = 1;
        if (type == 2) {
            mPresenter.getNoticeList0(page);
        } else {
            mPresenter.getNoticeList1(type, page);
        }
    }

    @Override
    public void successNoticeReadAll(String msg) {  //全部已读
        showMessage(msg);

        // Only the pages already loaded are marked read. Each row is redrawn with its item as the
        // change payload.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setReadStatus(1);
            mAdapter.notifyItemChanged(i, dataList.get(i));
        }
    }

    @Override
    public void successNoticeRead(String msg, int position) {   //点击单条消息
        // Marks the row read locally before navigating, so it shows as read on return without a
        // reload.
        dataList.get(position).setReadStatus(1);
        mAdapter.notifyItemChanged(position, dataList.get(position));

        // The type 2 branch sends the fields captured at tap time and formats time with
        // TimeUtil.timeAgo. The other branch reads jump, type, mark and businessId again from the
        // adapter at position.
        if (type == 2) {
            startActivity(new Intent(getActivity(), SendDetailActivity.class)
                .putExtra("title", title)
                .putExtra("time", TimeUtil.timeAgo(time))
                .putExtra("content", content)
                .putExtra("img_url", img)
                .putExtra("people", people)
                .putExtra("read_num", num)
                .putExtra("ownerId", ownerId)
                .putExtra("noticeId", noticeId)
                .putExtra("regionId", regionId)
                .putExtra("status", status));
        } else {
            startActivity(new Intent(getActivity(), TextActivity.class)
                .putExtra("title", "消息详情")
                .putExtra("content", content)
                .putExtra("jump", mAdapter.getDataList().get(position).jump)
                .putExtra("type", mAdapter.getDataList().get(position).type)
                .putExtra("mark", mAdapter.getDataList().get(position).mark)
                .putExtra("bussineid", mAdapter.getDataList().get(position).businessId));
        }

    }

    /**
     * Requires the views to be bound already, which is why initView calls it. LRecyclerViewAdapter
     * wraps NewsMsgAdapter, and the wrapper receives row clicks while the inner adapter receives
     * delete clicks.
     */
    public void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewsMsgAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh resets to page 1. successNoticeList then clears the list when the
        // response arrives.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            if (type == 2) {
                mPresenter.getNoticeList0(page);
            } else {
                mPresenter.getNoticeList1(type, page);
            }
        });
        // Load-more increments page before requesting. A failed request leaves page advanced.
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            if (type == 2) {
                mPresenter.getNoticeList0(page);
            } else {
                mPresenter.getNoticeList1(type, page);
            }
        });

        // An unread item (read status 0) first sends a read request, and navigation happens in
        // successNoticeRead after it succeeds. An item that is already read opens its detail
        // screen immediately with the same extras.
        lRecyclerViewAdapter.setOnItemClickListener((View view, int position) -> {   //点击单条消息查看详情
            title = mAdapter.getDataList().get(position).getTitle();
            time = mAdapter.getDataList().get(position).getCreateTime();
            content = mAdapter.getDataList().get(position).getContent();
            img = mAdapter.getDataList().get(position).getImage();
            people = mAdapter.getDataList().get(position).getCreateBy();
            num = String.valueOf(mAdapter.getDataList().get(position).getReadNumber());
            ownerId = mAdapter.getDataList().get(position).getOwnerId();
            noticeId = mAdapter.getDataList().get(position).getNoticeId();
            coupon_id = mAdapter.getDataList().get(position).couponId;
            regionId = mAdapter.getDataList().get(position).getRegionId();
            flag = mAdapter.getDataList().get(position).flag;
            jump = mAdapter.getDataList().get(position).jump;
            status = mAdapter.getDataList().get(position).getReadStatus();

            if (mAdapter.getDataList().get(position).getReadStatus() == 0) {
                if (type == 2) {
                    // Type 2 identifies the notice by owner, region and notice id. Other types
                    // send only the item's id as a string.
                    mPresenter.postNoticeRead0(ownerId, mAdapter.getDataList().get(position).getRegionId(), noticeId, position);
                } else {
                    mPresenter.postNoticeRead1(mAdapter.getDataList().get(position).getId() + "", position);
                }
            } else {
                if (type == 2) {
                    startActivity(new Intent(getActivity(), SendDetailActivity.class)

                        .putExtra("title", title)
                        .putExtra("time", TimeUtil.timeAgo(time))
                        .putExtra("content", content)
                        .putExtra("img_url", img)
                        .putExtra("people", people)
                        .putExtra("read_num", num)
                        .putExtra("ownerId", ownerId)
                        .putExtra("noticeId", noticeId)
                        .putExtra("regionId", regionId)
                        .putExtra("status", status));
                } else {
                    startActivity(new Intent(getActivity(), TextActivity.class)
                        .putExtra("title", "消息详情")
                        .putExtra("content", content)
                        .putExtra("jump", mAdapter.getDataList().get(position).jump)
                        .putExtra("type", mAdapter.getDataList().get(position).type)
                        .putExtra("mark", mAdapter.getDataList().get(position).mark)
                        .putExtra("bussineid", mAdapter.getDataList().get(position).businessId));
                }
            }

        });

        // Delete clicks come from the inner adapter. They ask for confirmation first, and only the
        // confirm button sends the request, carrying position for successNoticeDel.
        mAdapter.setOnItemClickListener((view, position) -> {  //确认后删除消息
            IAlertDialog.showDialog(getActivity(), "确认删除该通知？", "确认", (dialog, which) -> {
                if (type == 2) {
                    mPresenter.postNoticeDel0(mAdapter.getDataList().get(position).getNoticeId() + "", mAdapter.getDataList().get(position).getRegionId(), position);
                } else {
                    mPresenter.postNoticeDel1(mAdapter.getDataList().get(position).getId() + "", position);
                }
            });
        });

    }

}
