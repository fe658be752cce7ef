/*
 * Holds the paged list of urge users for the notification screen and decides which list to fetch
 * next. refreshList and loadMoreList read a request type, update the shared cursor, userType and
 * mRequestType fields, then call fetchUrgeList, which runs the API call as a task committed with
 * the model's mHandler. handleData takes each response and either replaces mData or appends to it.
 * It then stores the response's timestamp and userType as the cursor for the next page.
 */
package com.ss.android.ugc.aweme.notification.model;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.TaskManager;
import com.ss.android.ugc.aweme.base.api.ExceptionCompat;
import com.ss.android.ugc.aweme.common.model.BaseListModel;
import com.ss.android.ugc.aweme.message.model.UrgeListResponse;
import com.ss.android.ugc.aweme.message.model.UrgeUserStruct;
import com.ss.android.ugc.aweme.notification.api.UrgeApiManager;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class UrgeModel extends BaseListModel<UrgeUserStruct, UrgeListResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Timestamp taken from the last response that had users; it is sent as the cursor of the next
     * page and reset to 0 on refresh.
     */
    private long cursor;
    /**
     * 0 selects the primary urge list, and any other value selects the secondary one.
     */
    private int mRequestType;
    private int userType;

    public List<UrgeUserStruct> getItems() {
        // Before any response arrives, mData is null, so callers get null rather than an empty
        // list.
        if (this.mData == null) {
            return null;
        }
        return this.mData.urgeList;
    }

    public boolean isHasMore() {
        // Only the exact value 1 means more pages; 0 or any other value stops paging.
        if (this.mData == null || this.mData.hasMore != 1) {
            return false;
        }
        return true;
    }

    public boolean checkParams(Object... params) {
        // Both list calls read the request type from index 1, so exactly two arguments are
        // required.
        if (params == null || params.length != 2) {
            return false;
        }
        return true;
    }

    public void loadMoreList(Object... params) {
        // When a Robust patch claims this call, the patch runs and the body is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 146094).isSupported) {
            return;
        }
        int intValue = ((Integer) params[1]).intValue();
        // Only a switch from primary (0) to secondary (1) resets userType, and the cursor is kept;
        // for example, with mRequestType 0 and argument 1 the call becomes fetchUrgeList(cursor,
        // 0, 1). Any other pair keeps the current type.
        if (this.mRequestType == 0 && intValue == 1) {
            this.userType = 0;
            this.mRequestType = intValue;
        }
        fetchUrgeList(this.cursor, this.userType, this.mRequestType);
    }

    public void refreshList(Object... params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 146096).isSupported) {
            return;
        }
        this.mRequestType = ((Integer) params[1]).intValue();
        this.cursor = 0;
        this.userType = 0;
        fetchUrgeList(this.cursor, this.userType, this.mRequestType);
    }

    public void handleData(UrgeListResponse urgeListResponse) {
        if (PatchProxy.proxy(new Object[]{urgeListResponse}, this, changeQuickRedirect, false, 146095).isSupported) {
            return;
        }
        boolean empty = false;
        // A null response and an empty urgeList both count as empty.
        if (urgeListResponse == null || CollectionUtils.isEmpty(urgeListResponse.urgeList)) {
            empty = true;
        }
        this.mIsNewDataEmpty = empty;
        int listQueryType = this.mListQueryType;
        if (listQueryType == 1) {
            this.mData = urgeListResponse;
            if (!this.mIsNewDataEmpty) {
                // An empty refresh leaves the cursor unchanged, so a later load-more call reuses
                // the previous one.
                this.cursor = urgeListResponse.timestamp;
                this.userType = urgeListResponse.userType;
            }
        } else if (listQueryType == 4) {
            if (this.mIsNewDataEmpty) {
                // Empty appended data ends paging but keeps the existing items and cursor.
                this.mData.hasMore = 0;
                return;
            }
            // The merged list is capped at 5000 entries.
            int size = this.mData.urgeList.size();
            int newSize = urgeListResponse.urgeList.size();
            if (size >= 5000) {
                this.mData.hasMore = 0;
            } else if (size + newSize >= 5000) {
                // Example: with 4995 items held and 10 new ones, subList(0, 5) is added, so the
                // list reaches exactly 5000 and paging stops.
                this.mData.urgeList.addAll(urgeListResponse.urgeList.subList(0, 5000 - size));
                this.mData.hasMore = 0;
            } else {
                this.mData.urgeList.addAll(urgeListResponse.urgeList);
                this.mData.hasMore = urgeListResponse.hasMore;
            }
            this.cursor = urgeListResponse.timestamp;
            this.userType = urgeListResponse.userType;
        }
    }

    private void fetchUrgeList(final long cursor, final int userType, final int requestType) {
        if (PatchProxy.proxy(new Object[]{new Long(cursor), Integer.valueOf(userType), Integer.valueOf(requestType)}, this, changeQuickRedirect, false, 146093).isSupported) {
            return;
        }
        // cursor, userType and requestType are copied at commit time, so field changes made while
        // the request runs do not alter it.
        Callable<UrgeListResponse> task = new Callable<UrgeListResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public UrgeListResponse call() throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 146092);
                if (result.isSupported) {
                    return (UrgeListResponse) result.result;
                }
                try {
                    if (requestType == 0) {
                        // Each page asks for 10 entries.
                        return UrgeApiManager.fetchPrimaryUrgeList(cursor, userType, 10);
                    }
                    return UrgeApiManager.fetchSecondaryUrgeList(cursor, userType, 10);
                } catch (ExecutionException e) {
                    // The ExecutionException is converted by ExceptionCompat before it is rethrown
                    // to the task runner.
                    throw ExceptionCompat.getCompatibleException(e);
                }
            }
        };
        TaskManager.getInstance().commit(this.mHandler, task, 0);
    }
}
