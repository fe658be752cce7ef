package com.ss.android.ugc.aweme.common.list;

import java.util.List;

/** A paged list model that can list its loaded items and tell whether more pages exist. */
public abstract class BaseListModel<T, K> extends com.ss.android.ugc.aweme.common.model.BaseListModel<T, K> {
    public abstract List<T> getItems();

    public abstract boolean isHasMore();

    /** Empty while no page or no item is loaded. */
    @Override
    public boolean isDataEmpty() {
        List<T> items = mData == null ? null : getItems();
        return items == null || items.isEmpty();
    }
}
