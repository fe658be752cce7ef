/*
 * Pages often-watch videos for a fixed list of users, one user per request, growing outward from a
 * start position. latestIndex walks backward and nextIndex walks forward through uidList. Each
 * successful loadUserItems fetch moves one of them, caches the result in OftenWatchAwemeService
 * and merges the items into mData. items and getAwemeList flatten mData into Aweme objects, and
 * listeners get onSuccess or onFailed on the UI thread when a fetch ends.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.detail.model.BaseListModel
import com.ss.android.ugc.aweme.detail.model.FeedTypeConfigC
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter

class OftenWatchListModel(private val uidList: List<String>, startIndex: Int) : BaseListModel<Aweme, OftenWatchUserAwemeResponse>(), FeedTypeConfigC {

    /**
     * Index of the next earlier user to load. It starts one below startIndex and drops by one per
     * successful latest load, so -1 means nothing earlier remains. Example: with startIndex 2 over
     * five uids, refreshList loads uid 2 and nextIndex becomes 3; loadLatestList loads uid 1 and
     * latestIndex becomes 0; loadMoreList then loads uid 3.
     */
    internal var latestIndex: Int = startIndex - 1
    /**
     * Index of the next later user to load. refreshList and loadMoreList both read it, and both
     * advance it on success.
     */
    private var nextIndex: Int = startIndex

    override fun isHasMore(): Boolean {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 109501)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }
        return nextIndex < uidList.size
    }

    val isHasLatest: Boolean
        get() = latestIndex >= 0

    override fun checkParams(vararg params: Any?): Boolean {
        if (patchRedirect != null) {
            val proxy =
                PatchProxy.proxy(arrayOf<Any>(params as Array<Any?>), this, patchRedirect, false, 109503)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }
        // Accepts exactly one argument; its value is not inspected.
        return params.size == 1
    }

    /**
     * Builds a new list on each read, mapping every cached entry, placeholders included, to its
     * Aweme. The list is empty when mData is null.
     */
    val items: List<Aweme>
        get() {
            if (patchRedirect != null) {
                val proxy = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 109508)
                if (proxy.isSupported) {
                    return proxy.result as List<Aweme>
                }
            }
            val userAwemeResponse = mData
            return if (userAwemeResponse != null) {
                userAwemeResponse.awemeList?.map { it.aweme }?.toMutableList() ?: ArrayList()
            } else {
                ArrayList<Aweme>()
            }
        }

    override fun getAwemeList(): List<Aweme> {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 109506)
            if (proxy.isSupported) {
                return proxy.result as List<Aweme>
            }
        }
        return items
    }

    override fun loadLatestList(vararg params: Any?) {
        if (patchRedirect != null) {
            val proxy =
                PatchProxy.proxy(arrayOf<Any>(params as Array<Any?>), this, patchRedirect, false, 109502)
            if (proxy.isSupported) {
                return
            }
        }
        // A negative index means the first uid is already loaded. The case is reported and nothing
        // is fetched, so listeners are not called.
        if (latestIndex < 0) {
            ExceptionReporter.report(IllegalArgumentException("loadLatestList with invalid params"))
            return
        }
        loadUserItems(REFRESH_TYPE_LATEST, uidList[latestIndex])
    }

    override fun loadMoreList(vararg params: Any?) {
        if (patchRedirect != null) {
            val proxy =
                PatchProxy.proxy(arrayOf<Any>(params as Array<Any?>), this, patchRedirect, false, 109504)
            if (proxy.isSupported) {
                return
            }
        }
        if (nextIndex >= uidList.size) {
            ExceptionReporter.report(IllegalArgumentException("loadMoreList with invalid params"))
            return
        }
        loadUserItems(REFRESH_TYPE_MORE, uidList[nextIndex])
    }

    override fun refreshList(vararg params: Any?) {
        if (patchRedirect != null) {
            val proxy =
                PatchProxy.proxy(arrayOf<Any>(params as Array<Any?>), this, patchRedirect, false, 109509)
            if (proxy.isSupported) {
                return
            }
        }
        // Reads uidList[nextIndex] directly, which throws once nextIndex reaches uidList.size. On
        // success the result replaces mData and nextIndex advances.
        loadUserItems(REFRESH_TYPE, uidList[nextIndex])
    }

    private fun loadUserItems(dataType: Int, uid: String) {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(dataType, uid), this, patchRedirect, false, 109505)
            if (proxy.isSupported) {
                return
            }
        }
        // A uid unknown to OftenWatchUserManager ends the load silently: no request is made, no
        // listener is called and mIsLoading is left untouched.
        val user = OftenWatchUserManager.instance.getUser(uid) ?: return
        // The continuation runs on Task.UI_THREAD_EXECUTOR, so mData, both indexes and the
        // listener calls change here on the UI thread.
        OftenWatchUserAwemeApi.getApi().getOftenWatchUserItems(uid, user.secUid).continueWith(
            Continuation<OftenWatchUserAwemeResponse, Unit> { task ->
                if (patchRedirect != null) {
                    val proxy = PatchProxy.proxy(arrayOf(task), this, patchRedirect, false, 109500)
                    if (proxy.isSupported) {
                        return@Continuation Unit
                    }
                }
                // On failure neither index moves, so the next call of the same kind retries the
                // same uid.
                if (task.isFaulted) {
                    mIsLoading = false
                    if (mNotifyListeners != null) {
                        mNotifyListeners.forEach {listener ->
                            listener.onFailed(task.error)
                        }
                    }
                } else {
                    mIsLoading = false
                    val result = task.result
                    // When PatchProxy supports this step, the caching and merging below are
                    // skipped, but listeners still get onSuccess.
                    if (patchRedirect == null ||
                        !PatchProxy.proxy(arrayOf(result, dataType, uid), this, patchRedirect, false, 109507).isSupported) {
                        result.awemeList.map {item ->
                            item.aweme
                        }.forEach {
                            (AwemeService.getInstance(false) as IAwemeService).updateAweme(it)
                        }
                        // The result is cached before the placeholder is added. An author with no
                        // items therefore has an empty cache entry, and getOftenWatchState returns
                        // defaults for the placeholder.
                        OftenWatchAwemeService.cacheAweme(uid, result)
                        if(dataType != REFRESH_TYPE_LATEST) {
                            nextIndex += 1
                        }else {
                            latestIndex -= 1
                        }
                        // An author with no items still gets one entry: a synthetic Aweme with a
                        // fixed type value, the uid as aid, emptyTitle as description and the user
                        // as author. It is skipped if the user is no longer known.
                        if (result.awemeList.isEmpty()) {
                            OftenWatchUserManager.instance.getUser(uid)?.let { author ->
                                // placeholder entry for a user without often-watch items
                                val aweme = Aweme()
                                aweme.setAwemeType(5000)
                                aweme.setAid(uid)
                                aweme.setDesc(result.emptyTitle)
                                aweme.setAuthor(author)
                                result.awemeList.add(OftenWatchAweme(aweme, false))
                            }
                        }
                        // REFRESH_TYPE replaces mData, REFRESH_TYPE_LATEST prepends the new items
                        // and REFRESH_TYPE_MORE appends them. If mData is still null, the prepend
                        // or append does nothing.
                        when(dataType) {
                            REFRESH_TYPE -> {
                                mData = result
                            }
                            REFRESH_TYPE_LATEST -> {
                                mData?.awemeList?.addAll(0, result.awemeList)
                            }
                            REFRESH_TYPE_MORE -> {
                                mData?.awemeList?.addAll(result.awemeList)
                            }
                        }
                    }
                    if (mNotifyListeners != null) {
                        mNotifyListeners.forEach {listener ->
                            listener.onSuccess()
                        }
                    }
                }
                Unit
            }, Task.UI_THREAD_EXECUTOR)
    }

    companion object {

        /**
         * Distinct values that select how loadUserItems merges a result; only REFRESH_TYPE_LATEST
         * moves latestIndex.
         */
        private const val REFRESH_TYPE = 1
        private const val REFRESH_TYPE_LATEST = 2
        private const val REFRESH_TYPE_MORE = 4

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
