package com.ss.android.ugc.aweme.common.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter with a footer row that drives paging: while the footer shows "pull up" and comes
 * into view, the load-more listener is asked for the next page; the footer then shows loading,
 * and "no more" once the list has ended. Subclasses supply the rows ("basic" items).
 */
public abstract class LoadMoreRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Asked for the next page. */
    public interface LoadMoreListener {
        void loadMore();
    }

    public interface OnLoadMoreListener extends LoadMoreListener {
    }

    public interface a extends LoadMoreListener {
    }

    public static final int TYPE_FOOTER = Integer.MIN_VALUE;
    public static final int STATE_PULL_UP = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    protected boolean mShowFooter = true;
    protected int mLoadMoreState = STATE_PULL_UP;
    private LoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    /** The footer's text colour (0 keeps the default) and its text once the list has ended (0: none). */
    public int mTextColor;
    private int loadEmptyTextResId;
    private CharSequence loadEmptyText;
    /** The span sizes of the basic rows in a grid (null: one span each); the footer spans the row. */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;
    /** The basic row count at which the footer last asked for the next page: it asks again once the count changes or the list is dragged. */
    private int askedAtCount = -1;
    /** A drag on the list lets the footer in view ask again (a failed page is tried anew by the user, not on its own). */
    private final RecyclerView.OnScrollListener dragListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView list, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return;
            askedAtCount = -1;
            if (mLoadMoreState == STATE_ERROR) showPullUpLoadMore();
            if (list.findViewHolderForAdapterPosition(getBasicItemCount()) != null) askForNextPage();
        }
    };

    public void setLoadEmptyTextResId(int resId) {
        loadEmptyTextResId = resId;
        loadEmptyText = null;
    }

    /** The footer's text once the list has ended, in place of a resource's. */
    public void setLoadEmptyText(CharSequence text) {
        loadEmptyText = text;
        loadEmptyTextResId = 0;
        if (mShowFooter && mLoadMoreState == STATE_EMPTY) notifyItemChanged(getBasicItemCount());
    }

    public abstract int getBasicItemCount();

    public abstract RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position);

    public int getBasicItemViewType(int position) { return 0; }

    public void setLoadMoreListener(LoadMoreListener listener) { loadMoreListener = listener; }

    public void setShowFooter(boolean show) {
        if (mShowFooter == show) return;
        mShowFooter = show;
        notifyDataSetChanged();
    }

    public void showLoadMoreLoading() { setLoadMoreState(STATE_LOADING); }

    /** The list has ended: no more pages. */
    public void showLoadMoreEmpty() { setLoadMoreState(STATE_EMPTY); }

    /** Ready to load the next page when the footer comes into view. */
    public void showPullUpLoadMore() { setLoadMoreState(STATE_PULL_UP); }

    /** The next page failed: the footer waits, with no new try of its own. */
    public void showLoadMoreError() { setLoadMoreState(STATE_ERROR); }

    public void resetLoadMoreState() { setLoadMoreState(STATE_PULL_UP); }

    private void setLoadMoreState(int state) {
        if (mLoadMoreState == state) return;
        mLoadMoreState = state;
        if (!mShowFooter) return;
        // A state set while the list lays out (the footer's bind asking for the next page) shows after it.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(() -> notifyItemChanged(getBasicItemCount()));
        } else {
            notifyItemChanged(getBasicItemCount());
        }
    }

    /**
     * The first rows of an empty list go in above the footer, which the layout would keep in view (the list would open at its
     * end): the list shows its first row instead.
     */
    private final RecyclerView.AdapterDataObserver firstRowsObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (positionStart == 0 && itemCount == getBasicItemCount() && recyclerView != null) recyclerView.scrollToPosition(0);
        }
    };

    {
        // Once per adapter: a page made anew sets the same adapter on its new list without detaching the old one.
        registerAdapterDataObserver(firstRowsObserver);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(dragListener);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == TYPE_FOOTER) return grid.getSpanCount();
                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(dragListener);
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() { return getBasicItemCount() + (mShowFooter ? 1 : 0); }

    @Override
    public int getItemViewType(int position) {
        return mShowFooter && position == getBasicItemCount() ? TYPE_FOOTER : getBasicItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) return onCreateBasicViewHolder(parent, viewType);
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            onBindBasicViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        footer.setText(mLoadMoreState == STATE_LOADING ? "…" : "");
        if (mTextColor != 0) footer.setTextColor(mTextColor);
        boolean endText = mLoadMoreState == STATE_EMPTY && (loadEmptyTextResId != 0 || loadEmptyText != null);
        if (endText && loadEmptyText != null) {
            footer.setText(loadEmptyText);
        } else if (endText) {
            footer.setText(loadEmptyTextResId);
        }
        footer.setVisibility(mLoadMoreState == STATE_EMPTY && !endText ? View.INVISIBLE : View.VISIBLE);
        askForNextPage();
    }

    private void askForNextPage() {
        if (mLoadMoreState == STATE_PULL_UP && loadMoreListener != null && getBasicItemCount() > 0 && getBasicItemCount() != askedAtCount) {
            askedAtCount = getBasicItemCount();
            loadMoreListener.loadMore();
        }
    }
}
