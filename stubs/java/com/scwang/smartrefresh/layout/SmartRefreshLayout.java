// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Container around one content view (a list or scroll view). Pulling down while the content is
 * at its top starts a refresh; scrolling the content to its end, or pulling up there, starts
 * loading more. The listener ends each with finishRefresh / finishLoadMore. No animation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private boolean mEnableRefresh = true;
    /** null: load-more is on once a load-more listener is set. */
    private Boolean mEnableLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    private RecyclerView mWatchedList;
    private final RecyclerView.OnScrollListener mListScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkScrolledToEnd();
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener mScrollChanged = this::checkScrolledToEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ listeners

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    private boolean loadMoreEnabled() {
        return mEnableLoadMore != null ? mEnableLoadMore : mLoadMoreListener != null;
    }

    // ------------------------------------------------------------------ state

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public boolean autoRefresh() {
        // Listeners are called at once, inside this call, whereas the real layout first animates
        // its header open and calls them only when that animation ends.
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mNoMoreData = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!loadMoreEnabled() || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here; the real layout passes it to its header, which shows
        // the refresh as succeeded or failed.
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored here, as in finishRefresh; the real layout passes it to its
        // footer to show the result.
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (noMoreData) {
            mLoading = false;
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    // ------------------------------------------------------------------ content scrolling

    @Nullable
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void checkScrolledToEnd() {
        View content = content();
        if (content == null || content.getVisibility() != View.VISIBLE) {
            return;
        }
        // Scrolled to its end: it can no longer move down, and it is long enough to have moved.
        if (!content.canScrollVertically(1) && content.canScrollVertically(-1)) {
            autoLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChanged);
        watchList();
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChanged);
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mListScroll);
            mWatchedList = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchList();
    }

    private void watchList() {
        View content = content();
        if (content instanceof RecyclerView && content != mWatchedList) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mListScroll);
            }
            mWatchedList = (RecyclerView) content;
            mWatchedList.addOnScrollListener(mListScroll);
        }
    }

    // ------------------------------------------------------------------ pull gestures

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (content != null && dy > mTouchSlop && mEnableRefresh && !mRefreshing
                        && !content.canScrollVertically(-1)) {
                    mDragging = true;
                } else if (content != null && dy < -mTouchSlop && loadMoreEnabled() && !mNoMoreData
                        && !mLoading && !content.canScrollVertically(1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mEnableRefresh || loadMoreEnabled();
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                mDragging = false;
                if (dy >= mTriggerDistance) {
                    autoRefresh();
                } else if (dy <= -mTriggerDistance) {
                    autoLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
