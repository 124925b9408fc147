// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written from this app's calls.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and adds extra rows around it. Row order:
 * position 0 is the refresh header (empty unless refreshing), then the header views, then the
 * inner adapter's rows, then the load-more footer if the list has one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mRefreshHeader;
    private View mLoadMoreFooter;
    private OnItemClickListener mOnItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + innerOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + innerOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + innerOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + innerOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int offset = innerOffset();
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + offset + i, toPosition + offset + i);
                }
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    // ------------------------------------------------------------------ extra rows

    public void addHeaderView(View view) {
        if (view == null || mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        notifyItemInserted(mHeaderViews.size());
    }

    /** Removes the footer row (the list's "loading / no more" row). */
    public void removeFooterView() {
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter = null;
            notifyItemRemoved(getItemCount());
        }
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    private int getFooterViewsCount() {
        return mLoadMoreFooter != null ? 1 : 0;
    }

    /** Set by LRecyclerView: the view shown at position 0. */
    void setRefreshHeader(View view) {
        mRefreshHeader = view;
    }

    /** Set by LRecyclerView: the "loading / no more" row at the end, or null for none. */
    void setLoadMoreFooter(View view) {
        if (mLoadMoreFooter == view) {
            return;
        }
        mLoadMoreFooter = view;
        notifyDataSetChanged();
    }

    private int innerOffset() {
        return 1 + mHeaderViews.size();
    }

    /**
     * Converts between positions: with isCallback true, a position in this adapter becomes a data
     * position of the inner adapter (-1 if it is not a data row); with isCallback false, a data
     * position becomes the position of that row in this adapter.
     */
    public int getAdapterPosition(boolean isCallback, int position) {
        if (isCallback) {
            int inner = position - innerOffset();
            return inner >= 0 && inner < mInnerAdapter.getItemCount() ? inner : -1;
        }
        return position + innerOffset();
    }

    private boolean isHeader(int position) {
        return position >= 1 && position < innerOffset();
    }

    private boolean isRefreshHeader(int position) {
        return position == 0;
    }

    private boolean isFooter(int position) {
        return position >= innerOffset() + mInnerAdapter.getItemCount();
    }

    private boolean isInner(int position) {
        return !isRefreshHeader(position) && !isHeader(position) && !isFooter(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    // ------------------------------------------------------------------ RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return innerOffset() + mInnerAdapter.getItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isHeader(position)) {
            return TYPE_HEADER_BASE + position - 1;
        }
        int inner = position - innerOffset();
        if (inner < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemViewType(inner);
        }
        return TYPE_LOAD_MORE_FOOTER;
    }

    private static boolean isExtraType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE_FOOTER
                || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + 1000);
    }

    @Override
    public long getItemId(int position) {
        if (hasStableIds() && isInner(position)) {
            return mInnerAdapter.getItemId(position - innerOffset());
        }
        return RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isExtraType(viewType)) {
            // Each extra row here is a new full-width FrameLayout, and the refresh header, header
            // or footer view is moved into it when the row is bound. The library instead makes
            // that view itself the row's holder view, so here such a view's parent is this
            // container, not the RecyclerView.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ExtraViewHolder(container);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof ExtraViewHolder) {
            ((ExtraViewHolder) holder).show(extraViewAt(position));
            return;
        }
        int inner = position - innerOffset();
        mInnerAdapter.onBindViewHolder(holder, inner, payloads);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                    return;
                }
                int dataPosition = getAdapterPosition(true, adapterPosition);
                if (dataPosition >= 0) {
                    mOnItemClickListener.onItemClick(v, dataPosition);
                }
            });
        }
    }

    private View extraViewAt(int position) {
        if (isRefreshHeader(position)) {
            return mRefreshHeader;
        }
        if (isHeader(position)) {
            return mHeaderViews.get(position - 1);
        }
        return mLoadMoreFooter;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ExtraViewHolder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ExtraViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ExtraViewHolder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        applySpans(recyclerView.getLayoutManager());
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /** In a grid, the extra rows take the whole width; data rows keep the grid's own span sizes. */
    void applySpans(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) layoutManager;
        final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
        if (previous instanceof ExtraRowSpans && ((ExtraRowSpans) previous).owner() == this) {
            return;
        }
        final GridLayoutManager.SpanSizeLookup base = previous instanceof ExtraRowSpans
                ? ((ExtraRowSpans) previous).base : previous;
        grid.setSpanSizeLookup(new ExtraRowSpans(base) {
            @Override
            public int getSpanSize(int position) {
                if (position < 0 || position >= getItemCount() || !isInner(position)) {
                    return grid.getSpanCount();
                }
                return base == null ? 1 : base.getSpanSize(position - innerOffset());
            }

            @Override
            LRecyclerViewAdapter owner() {
                return LRecyclerViewAdapter.this;
            }
        });
    }

    private abstract static class ExtraRowSpans extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager.SpanSizeLookup base;

        ExtraRowSpans(GridLayoutManager.SpanSizeLookup base) {
            this.base = base;
        }

        abstract LRecyclerViewAdapter owner();
    }

    /** Holder for the refresh header, header/footer views and the load-more footer. */
    private static class ExtraViewHolder extends RecyclerView.ViewHolder {
        ExtraViewHolder(FrameLayout container) {
            super(container);
        }

        void show(View view) {
            FrameLayout container = (FrameLayout) itemView;
            if (view == null) {
                container.removeAllViews();
                return;
            }
            if (view.getParent() == container) {
                return;
            }
            container.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            int width = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
            container.addView(view, new FrameLayout.LayoutParams(width, height));
        }
    }
}
