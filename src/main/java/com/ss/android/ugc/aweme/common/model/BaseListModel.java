package com.ss.android.ugc.aweme.common.model;

import com.ss.android.ugc.aweme.common.BaseModel;

/**
 * A model for a paged list: the first request argument is the query type, 1 to refresh,
 * 2 to load newer items, 4 to load the next page; {@link #mListQueryType} keeps it for
 * {@link #handleData}, which merges the page into {@link #mData} accordingly.
 *
 * @param <T> the item type
 * @param <K> the page (response) type
 */
public abstract class BaseListModel<T, K> extends BaseModel<K> {
    public static final int REFRESH = 1;
    public static final int LOAD_LATEST = 2;
    public static final int LOAD_MORE = 4;

    protected int mListQueryType;
    /** Whether the last page brought nothing new. */
    protected boolean mIsNewDataEmpty;

    @Override
    public boolean sendRequest(Object... params) {
        if (!super.sendRequest(params)) return false;
        mListQueryType = needCheckEmptyForQueryType() && isDataEmpty() ? REFRESH : (Integer) params[0];
        switch (mListQueryType) {
            case REFRESH:
                refreshList(params);
                break;
            case LOAD_LATEST:
                loadLatestList(params);
                break;
            case LOAD_MORE:
                loadMoreList(params);
                break;
            default:
                mIsLoading = false;
                return false;
        }
        return true;
    }

    /** Whether a request of another type is turned into a refresh while there is no data. */
    protected boolean needCheckEmptyForQueryType() { return false; }

    public abstract void refreshList(Object... params);

    public abstract void loadMoreList(Object... params);

    public void loadLatestList(Object... params) {
    }

    public boolean isDataEmpty() { return mData == null; }

    /** Whether the server has more pages after the loaded ones. */
    public abstract boolean isHasMore();

    /** Removes an item from the loaded pages; false when it was not there. */
    public boolean deleteItem(T item) { return false; }
}
