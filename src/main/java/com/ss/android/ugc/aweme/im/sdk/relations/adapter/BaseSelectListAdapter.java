package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The list of a select screen: header views on top, then one row per item. Positions count the
 * headers, so item i is at position {@code getHeaderCount() + i}. Each subclass makes its rows and
 * hands their taps to the listener it gives. With a load-more listener set, the last row's showing
 * asks it for the next page while more may come (resetLoadMoreState), once until that page is in.
 */
public abstract class BaseSelectListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    protected final LifecycleOwner owner;
    private final List<View> headers = new ArrayList<>();
    private final List<T> data = new ArrayList<>();
    @Nullable
    private LoadMoreRecyclerViewAdapter.LoadMoreListener loadMoreListener;
    /** Whether more may come at the list's end and none is being loaded. */
    private boolean canLoadMore;

    public BaseSelectListAdapter(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Makes a row for a view type that getBasicItemViewType gave. */
    public abstract BaseSelectViewHolder<T> onCreateSelectViewHolder(@NonNull ViewGroup parent, int viewType);

    /** Where the rows' taps go: (view type, position, view); null when taps do nothing. */
    @Nullable
    public Function3<Integer, Integer, View, Unit> getOnItemClickListener() {
        return null;
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    /** Makes this view the list's only header. */
    public void setHeaderView(View header) {
        headers.clear();
        headers.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /** Replaces the items; null empties the list. */
    public void setData(@Nullable List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Puts the items under the rows there are; null adds none. */
    public void appendData(@Nullable List<? extends T> list) {
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        setData(null);
    }

    public void setLoadMoreListener(@Nullable LoadMoreRecyclerViewAdapter.LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** More may come at the list's end. */
    public void resetLoadMoreState() {
        canLoadMore = true;
    }

    /** The next page is being loaded. */
    public void showLoadMoreLoading() {
        canLoadMore = false;
    }

    /** Nothing more comes. */
    public void showLoadMoreEmpty() {
        canLoadMore = false;
    }

    public List<T> getDataList() {
        return data;
    }

    /** The item at an adapter position, or null at a header or past the end. */
    @Nullable
    public T getItemAt(int position) {
        int index = position - headers.size();
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    /** The view type of a row; subclasses tell their kinds of rows apart. */
    public int getBasicItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? HEADER_TYPE + position : getBasicItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            View header = headers.get(viewType - HEADER_TYPE);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new RecyclerView.ViewHolder(header) { };
        }
        BaseSelectViewHolder<T> holder = onCreateSelectViewHolder(parent, viewType);
        holder.onItemClickListener = getOnItemClickListener();
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseSelectViewHolder) {
            int index = position - headers.size();
            ((BaseSelectViewHolder<T>) holder).bind(data.get(index), index > 0 ? data.get(index - 1) : null, position);
        }
        if (position == getItemCount() - 1 && canLoadMore && loadMoreListener != null) {
            canLoadMore = false;
            loadMoreListener.loadMore();
        }
    }
}
