/*
 * Caches each author's often-watch items by author uid and reports where a shown video falls in
 * that list. OftenWatchListModel fills the cache through cacheAweme after each fetch.
 * getOftenWatchState then reads the cache, marks entries read and posts events through
 * EventBusHelper. When patchRedirect is set, each method first returns PatchProxy's result if the
 * proxy supports the call.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.utils.EventBusHelper

object OftenWatchAwemeService : OftenWatchQuery{
    /**
     * Each list is built with toList, so items appended to the response list afterwards, such as
     * the list model's placeholder, are not cached; the OftenWatchAweme objects themselves are
     * shared.
     */
    private val cacheByUid = HashMap<String, List<OftenWatchAweme>>()
    /**
     * One title serves all authors, and a response with an empty title leaves the previous one in
     * place.
     */
    private var title: String = ""
    private var recentUids: List<String> = mutableListOf()
    fun cacheAweme(uid: String, data: OftenWatchUserAwemeResponse) {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(uid, data), this, patchRedirect, false, 109526)
            if (proxy.isSupported) {
                return
            }
        }
        if (!TextUtils.isEmpty(data.title)) {
            title = data.title
        }
        cacheByUid.put(uid, data.awemeList.toList())
    }

    override fun getOftenWatchState(aweme: Aweme?): WatchProgress {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(aweme), this, patchRedirect, false, 109523)
            if (proxy.isSupported) {
                return proxy.result as WatchProgress
            }
        }
        if (aweme == null) {
            OftenWatchLogger.logError(LOG_TAG + EMPTY_AWEME_EXCEPTION)
            return WatchProgress()
        }
        // A missing cache entry logs the same error as an empty uid, with whether the uid was
        // empty appended. An empty cached list returns defaults without logging.
        if (TextUtils.isEmpty(aweme.authorUid) || cacheByUid[aweme.authorUid] == null) {
            OftenWatchLogger.logError(LOG_TAG + ILLEGAL_AUTHOR_UID_EXCEPTION + TextUtils.isEmpty(aweme.authorUid))
            return WatchProgress()
        }
        if (cacheByUid[aweme.authorUid]!!.isEmpty()) {
            return WatchProgress()
        }
        val list = cacheByUid[aweme.authorUid]!!
        val totalCount = list.size
        var index = 0
        var hasNext = false
        // Scans every item. The match is marked read before its own unread check, so hasNext means
        // some other item is still unread. Example: with three items, a match at 1 and items 0 and
        // 2 already read, hasNext stays false, ReadAllEvent is posted and the result is (title, 3,
        // 1). Without a match, index stays 0.
        list.forEachIndexed { i, it ->
            if (TextUtils.equals(aweme.aid, it.aweme.aid)) {
                it.unread = false
                index = i
                EventBusHelper.post(ReadOftenWatchAwemeEvent(aweme.authorUid, aweme.aid))
            }
            if (it.unread) {
                hasNext = true
            }
        }
        if (!hasNext) {
            EventBusHelper.post(ReadAllEvent(aweme.authorUid))
        }
        return WatchProgress(title, totalCount, index)
    }

    override fun isLastUid(uid: String): Boolean {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(uid), this, patchRedirect, false, 109522)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }
        if (recentUids.isNotEmpty() &&
            TextUtils.equals(recentUids.last(), uid))
            return true
        return false
    }

    private const val LOG_TAG = "OftenWatchAwemeService"
    private const val EMPTY_AWEME_EXCEPTION = ".onPageSelected with illegal arguments, aweme == null"
    private const val ILLEGAL_AUTHOR_UID_EXCEPTION = ".onPageSelected with illegal arguments, author id empty is "
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
}
