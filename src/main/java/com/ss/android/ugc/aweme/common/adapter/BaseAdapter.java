package com.ss.android.ugc.aweme.common.adapter;

import java.util.ArrayList;
import java.util.List;

/** A load-more list adapter over a list of items. */
public abstract class BaseAdapter<T> extends LoadMoreRecyclerViewAdapter {
    protected List<T> mItems = new ArrayList<>();

    /** Replaces the items (null empties the list). */
    public void setData(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public List<T> getData() { return mItems; }

    /** The items after a next page came (all of them so far). */
    public void setDataAfterLoadMore(List<T> items) { setData(items); }

    @Override
    public int getBasicItemCount() { return mItems == null ? 0 : mItems.size(); }
}
