/*
 * Pages through similar videos for one aweme id. refreshList and loadMoreList submit a request for
 * 10 items to TaskExecutor, either at offset 0 or at the offset the last page returned. handleData
 * then merges each response into mData, which getItems and isHasMore read. The code treats query
 * type 1 as replacing the list and type 4 as appending to it, and drops items that are already
 * loaded when it appends.
 */
package com.ss.android.ugc.aweme.similarvideo.list;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.awemeservice.AwemeService;
import com.ss.android.ugc.aweme.awemeservice.RequestIdService;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.list.BaseListModel;
import com.ss.android.ugc.aweme.feed.LogPbManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.similarvideo.api.SimilarVideoSearchApi;
import com.ss.android.ugc.aweme.similarvideo.model.SimilarVideoFeedResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class SimilarVideoListModel extends BaseListModel<Aweme, SimilarVideoFeedResponse> {
    public static ChangeQuickRedirect patchRedirect;
    public String requestId;
    private String keyword;
    /**
     * Positions of the current page's items that are already loaded; cleared and refilled on each
     * handleData call.
     */
    private ArrayList<Integer> removedIndexes = new ArrayList<>();

    private void requestSearch(final String keyword, final int offset, int mCount) {
        if (PatchProxy.proxy(new Object[]{keyword, offset, mCount}, this, patchRedirect, false, 183810).isSupported) {
            return;
        }
        // Stored so later calls that pass a single argument reuse the same id.
        this.keyword = keyword;
        // The page size sent to the server is this constant, not mCount.
        final int count = 10;
        // The blocking API call runs on the executor, and mHandler is passed along for its result.
        TaskExecutor.getInstance().submit(mHandler, new Callable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final Object call() throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 183809);
                if (result.isSupported) {
                    return result.result;
                }
                return SimilarVideoSearchApi.searchSimilarVideos(keyword, offset, count);
            }
        }, 0);
    }


    private boolean containsAweme(Collection<Aweme> collection, Aweme value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection, value}, this, patchRedirect, false, 183812);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null item, null id or null collection never matches. Null entries inside the
        // collection are skipped, and ids are compared with equals.
        if (value == null || value.getAid() == null || collection == null) {
            return false;
        }
        if (collection.isEmpty()) {
            return false;
        }

        java.util.Iterator<Aweme> it = collection.iterator();
        String id = value.getAid();
        while (it.hasNext()) {
            Aweme evalue = it.next();
            if (evalue != null && id.equals(evalue.getAid())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final List getItems() {
        if (mData == null) {
            return null;
        }
        return mData.awemeList;
    }

    @Override
    public final boolean checkParams(Object... obj) {
        return true;
    }

    @Override
    public final void handleData(SimilarVideoFeedResponse similarVideoFeedResponse) {
        if (PatchProxy.proxy(new Object[]{similarVideoFeedResponse}, this, patchRedirect, false, 183811).isSupported) {
            return;
        }
        // An empty or null page ends paging. On a refresh, mData becomes that response, which may
        // be null, and hasMore is cleared whenever mData exists.
        mIsNewDataEmpty = similarVideoFeedResponse == null || CollectionUtils.isEmpty(similarVideoFeedResponse.awemeList);
        if (mIsNewDataEmpty) {
            if (mListQueryType == 1) {
                mData = similarVideoFeedResponse;
            }
            if (mData != null)
                mData.hasMore = false;
            return;
        }
        if (mListQueryType == 1) {
            // Only a refresh records the request id and log pb; pages appended later are tagged
            // with this same id.
            this.requestId = similarVideoFeedResponse.getRequestId();
            LogPbManager.getInstance().putLogPb(similarVideoFeedResponse.getRequestId(), similarVideoFeedResponse.logPb);
        }
        removedIndexes.clear();

        ArrayList<Aweme> items = similarVideoFeedResponse.awemeList;
        int count = items.size();
        for (int index = 0; index < count; ++index) {
            Aweme aweme = similarVideoFeedResponse.awemeList.get(index);
            // The service's copy replaces the item in the page list.
            aweme = AwemeService.getService(false).updateAweme(aweme);
            // Positions carry on after the items already loaded: with 10 loaded, the page's first
            // item is registered at 10. These positions are given before duplicates are removed.
            int size = (mListQueryType != 1 && mData != null && mData.awemeList != null) ? mData.awemeList.size() : 0;
            aweme.setRequestId(requestId);
            RequestIdService.getService(false).setRequestIdAndIndex(aweme.getAid() + 16, requestId, index + size);
            items.set(index, aweme);
            // items already present in the loaded list are dropped when appending a page
            if (mListQueryType != 1 && mData != null && containsAweme(mData.awemeList, aweme)) {
                removedIndexes.add(index);
            }
        }
        if (removedIndexes.size() != 0) {

            // Removing from the highest index down keeps the lower indexes valid: for duplicates
            // at 2 and 5, removing 2 first would shift the item at 5 down to 4.
            for (int i = removedIndexes.size() - 1; i >= 0; --i) {
                if (items.size() > removedIndexes.get(i)) {
                    items.remove(((int) removedIndexes.get(i)));
                }
            }
        }
        // Any other query type processes the page but stores nothing.
        switch (mListQueryType) {
            case 1:
                mData = similarVideoFeedResponse;
                mData.awemeList = items;
                break;
            case 4:
                mData.awemeList.addAll(items);
                // While appending, hasMore can only change from true to false, and offset moves to
                // the server's value for the next call.
                mData.hasMore = similarVideoFeedResponse.hasMore && mData.hasMore;
                mData.offset = similarVideoFeedResponse.offset;
                break;
        }

    }

    @Override
    public final boolean isHasMore() {
        return mData != null && mData.hasMore;
    }

    @Override
    public final void loadMoreList(Object... obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 183813).isSupported) {
            return;
        }
        // With one argument, the stored id is reused; otherwise obj[1] is the id. An empty list
        // starts again from offset 0.
        if (obj.length == 1) {
            requestSearch(keyword, isDataEmpty() ? 0 : mData.offset, 10);
        } else {
            requestSearch((String) obj[1], isDataEmpty() ? 0 : mData.offset, 10);
        }
    }

    @Override
    public final void refreshList(Object... obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 183814).isSupported) {
            return;
        }
        if (obj.length == 1) {
            // A refresh always starts at offset 0, and handleData replaces the list.
            requestSearch(keyword, 0, 10);
        } else {
            requestSearch((String) obj[1], 0, 10);
        }
    }
}
