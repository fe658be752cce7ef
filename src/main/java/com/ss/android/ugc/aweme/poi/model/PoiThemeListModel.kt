/*
 * Loads a theme feed of awemes for a POI through PoiThemeApi.fetchThemeFeed and keeps the response
 * in mData. refreshList and loadMoreList have the same body. Each takes the poi id, hot spot,
 * label type and has-more flag from the caller's params, stores hotSpot and hasMore, and passes
 * the request to RefreshContinuation on mHandler, using the UI thread executor. handleData tags
 * each returned aweme with the stored hotSpot and marks the first and last, then replaces or
 * extends mData according to mListQueryType. hasMore is set only from the caller's params and
 * never from a response.
 */
package com.ss.android.ugc.aweme.poi.model

import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.list.BaseListModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.poi.PoiThemeFeedResponse
import com.ss.android.ugc.aweme.net.RefreshContinuation
import com.ss.android.ugc.aweme.poi.api.PoiThemeApi

class PoiThemeListModel : BaseListModel<Aweme, PoiThemeFeedResponse>() {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField var hotSpot: String = ""
    @JvmField var hasMore: Boolean = false

    override fun checkParams(vararg params: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf(params as Any?),
            this,
            changeQuickRedirect,
            false,
            150181
        )
        // This requires only two params, but refreshList and loadMoreList read indices 1 to 4, so
        // callers pass at least five: the poi id at index 1, the hot spot at 2, the label type at
        // 3 and the has-more flag at 4.
        return if (proxyResult.isSupported) {
            proxyResult.result as Boolean
        } else params.size >= 2
    }

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun getItems(): List<Aweme>? {
        // Null until the first response is stored; in mode 4, new awemes are added into this same
        // list.
        return if (mData != null) mData.poiAwemeList else null
    }

    override fun loadMoreList(vararg params: Any?) {
        if (PatchProxy.proxy(
                arrayOf(params as Any?),
                this,
                changeQuickRedirect,
                false,
                150182
            ).isSupported
        ) {
            return
        }
        // Each cast throws if its value has another type; hotSpot is stored before the request
        // because handleData reads it later to tag the returned awemes.
        val poiId = params[1] as String
        hotSpot = params[2] as String
        val lableType = params[3] as String
        hasMore = params[4] as Boolean
        PoiThemeApi.fetchThemeFeed(poiId, lableType).continueWith(
            RefreshContinuation(
                mHandler, 0
            ),
            Task.UI_THREAD_EXECUTOR
        )
    }

    override fun refreshList(vararg params: Any) {
        if (PatchProxy.proxy(
                arrayOf(params as Any?),
                this,
                changeQuickRedirect,
                false,
                150185
            ).isSupported
        ) {
            return
        }
        val poiId = params[1] as String
        hotSpot = params[2] as String
        val lableType = params[3] as String
        hasMore = params[4] as Boolean
        PoiThemeApi.fetchThemeFeed(poiId, lableType).continueWith(
            RefreshContinuation(mHandler, 0),
            Task.UI_THREAD_EXECUTOR
        )
    }

    override fun handleData(poiThemeFeedResponse: PoiThemeFeedResponse?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(poiThemeFeedResponse),
                this,
                changeQuickRedirect,
                false,
                150184
            ).isSupported
        ) {
            return
        }
        val poiAwemeList = poiThemeFeedResponse?.poiAwemeList
        // Marks the first and last aweme of the spot and tags every aweme with the hot spot
        if (!PatchProxy.proxy(
                arrayOf<Any?>(poiAwemeList, hotSpot), this, changeQuickRedirect,
                false, 150180
            ).isSupported && poiAwemeList != null) {
            // Example: three awemes give index 0 isFirstInSpot and index 2 isLastInSpot, and all
            // three get the hotSpot; a single aweme is both first and last, and an empty list
            // changes nothing.
            val awemeSize = poiAwemeList.size
            for (index in 0 until awemeSize) {
                if (index == 0) {
                    poiAwemeList[index].isFirstInSpot = true
                }
                if (index == poiAwemeList.lastIndex) {
                    poiAwemeList[index].isLastInSpot = true
                }
                poiAwemeList[index].hotSpot = hotSpot
            }
        }
        // A null response, or a response whose list is null, leaves mData as it was.
        val newAwemeList = poiThemeFeedResponse?.poiAwemeList ?: return
        when (mListQueryType) {
            1 -> mData = poiThemeFeedResponse
            // Type 4 appends to the list already in mData, so each appended batch starts with its
            // own isFirstInSpot aweme, and nothing is kept if mData is null. Type 1 and every
            // other value replace mData with the whole response.
            4 ->
                mData?.poiAwemeList?.addAll(newAwemeList)
            else -> mData = poiThemeFeedResponse
        }
    }
}
