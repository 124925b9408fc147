// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written from this app's calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * RecyclerView with pull-to-refresh and load-more. Use it with an {@link LRecyclerViewAdapter}:
 * pulling down from the top calls the OnRefreshListener, scrolling to the last row calls the
 * OnLoadMoreListener, and {@link #refreshComplete(int)} ends either state.
 */
public class LRecyclerView extends RecyclerView {

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private int mPageSize = 10;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mEmptyView;
    private LRecyclerViewAdapter mWrapAdapter;

    private final FrameLayout mRefreshHeader;
    private final TextView mRefreshText;
    private final FrameLayout mLoadMoreFooter;
    private final TextView mFooterText;

    private final int mTouchSlop;
    private final int mRefreshDistance;
    private float mDownY = -1;
    private boolean mPulling;

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = dp(60);

        mRefreshHeader = new FrameLayout(context);
        // This stub's refresh header is a text line that is shown only while refreshing, with no
        // drag feedback. The library's header is an arrow and progress view that grows with the
        // finger during a pull.
        mRefreshText = makeText(context, "正在刷新...");
        mRefreshText.setVisibility(View.GONE);
        mRefreshHeader.addView(mRefreshText);
        mRefreshHeader.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLoadMoreFooter = new FrameLayout(context);
        mFooterText = makeText(context, "");
        mFooterText.setVisibility(View.GONE);
        mLoadMoreFooter.addView(mFooterText);
        mLoadMoreFooter.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView makeText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(0xff999999);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ setup

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeader(mRefreshHeader);
            mWrapAdapter.setLoadMoreFooter(mLoadMoreEnabled ? mLoadMoreFooter : null);
            mWrapAdapter.registerAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (mWrapAdapter != null) {
            mWrapAdapter.applySpans(layout);
        }
    }

    /** Shown instead of the list while the wrapped adapter has no rows. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) {
            mLoadingData = false;
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.setLoadMoreFooter(enabled ? mLoadMoreFooter : null);
        }
    }

    /** Colours (resource ids) of the load-more footer: indicator, hint text and background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        // The indicatorColor argument is ignored here, since this stub's footer is a bare text
        // line. The library's loading footer also tints its progress indicator with that colour.
        Context context = getContext();
        mFooterText.setTextColor(ContextCompat.getColor(context, hintColor));
        mLoadMoreFooter.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
    }

    // ------------------------------------------------------------------ state

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh as if the list had been pulled down. */
    public void refresh() {
        if (mRefreshing || mLoadingData) {
            return;
        }
        mRefreshing = true;
        mNoMore = false;
        mRefreshText.setVisibility(View.VISIBLE);
        updateFooter();
        scrollToPosition(0);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /** Ends the running refresh or load-more; pageSize is the page size the caller requests. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshText.setVisibility(View.GONE);
        }
        mLoadingData = false;
        updateFooter();
    }

    /** true: the last page has been loaded, scrolling to the end no longer loads more. */
    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        updateFooter();
    }

    private void updateFooter() {
        if (mLoadingData) {
            mFooterText.setText("正在加载中...");
            mFooterText.setVisibility(View.VISIBLE);
        } else if (mNoMore && innerItemCount() > 0) {
            mFooterText.setText("已经到底了");
            mFooterText.setVisibility(View.VISIBLE);
        } else {
            mFooterText.setVisibility(View.GONE);
        }
    }

    private int innerItemCount() {
        return mWrapAdapter == null ? 0 : mWrapAdapter.getInnerAdapter().getItemCount();
    }

    private void onDataChanged() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = innerItemCount() == 0 && mWrapAdapter.getHeaderViewsCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    // ------------------------------------------------------------------ load more

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mRefreshing || mLoadingData || mNoMore
                || mWrapAdapter == null || innerItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = -1;
            for (int p : last) {
                lastVisible = Math.max(lastVisible, p);
            }
        } else {
            lastVisible = canScrollVertically(1) ? -1 : total - 1;
        }
        // At the end once the last data row shows (the footers after it may have no height);
        // only a list longer than the screen counts as scrolled.
        int lastDataRow = 1 + mWrapAdapter.getHeaderViewsCount() + innerItemCount() - 1;
        if (lastVisible >= lastDataRow && total > layoutManager.getChildCount()) {
            mLoadingData = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    // ------------------------------------------------------------------ pull to refresh

    private boolean atTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mPullRefreshEnabled && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mPulling = false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mPullRefreshEnabled && !mRefreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = e.getY();
                    mPulling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mDownY < 0) {
                        mDownY = e.getY();
                    }
                    if (atTop() && e.getY() - mDownY > mTouchSlop) {
                        mPulling = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    boolean release = mPulling && atTop() && e.getY() - mDownY >= mRefreshDistance;
                    mDownY = -1;
                    mPulling = false;
                    if (release) {
                        super.onTouchEvent(e);
                        refresh();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mDownY = -1;
                    mPulling = false;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }
}
