/*
 * Answers feed list requests from a local cache instead of a network call. createRequest turns a
 * FeedItemListRequest into a FeedItemList on the IO scheduler, extractValue pulls the awemes out
 * of that list, and keyFor uses the request itself as the key. Each method first offers the call
 * to a Robust patch through PatchProxy and returns the patch's result whenever it is supported.
 */
package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.jedi.model.f.a
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.apt.sharedpref.SharedPrefs
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.profile.ProfilePreferences
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FeedItemListLoader : a() {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * Guards the map step inside createRequest, separately from the method-level
         * quickRedirect.
         */
        @JvmField
        var mapperQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createRequest(key: Any): Observable<FeedItemList> {
        @Suppress("NAME_SHADOWING") val key = key as FeedItemListRequest

        val result = PatchProxy.proxy(arrayOf(key), this, quickRedirect, false, 156499)
        if (result.isSupported) {
            return result.result as Observable<FeedItemList>
        }

        // This write runs when createRequest is called, not when the Observable is subscribed.
        SharedPrefs
                .get(AppContextManager.getApplicationContext(), ProfilePreferences::class.java)
                .setValue("")
        return Observable.just(key)
                .map { request ->
                    val mapped = PatchProxy.proxy(arrayOf(request), this, mapperQuickRedirect, false, 156497)
                    if (mapped.isSupported) {
                        return@map mapped.result as FeedItemList
                    }
                    // With a key and a cached list, the cached object itself is returned with
                    // hasMore set to 0, so paging stops after it. A null key or a cache miss falls
                    // through to a new empty list, also with hasMore 0.
                    request.key?.let {
                        RequestIdManager.getCachedFeedItemList(it)?.also {
                            return@map it.apply {
                                hasMore = 0
                            }
                        }
                    }
                    return@map FeedItemList().apply {
                        hasMore = 0
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    override fun extractValue(key: Any, data: Any): List<Aweme>? {
        key as FeedItemListRequest
        data as FeedItemList
        val result = PatchProxy.proxy(arrayOf(key, data), this, quickRedirect, false, 156498)
        if (result.isSupported) {
            return result.result as List<Aweme>?
        }
        // A null items list is passed on as null.
        return data.items
    }

    override fun keyFor(key: Any): FeedItemListRequest {
        val result = PatchProxy.proxy(arrayOf(key), this, quickRedirect, false, 156500)
        if (result.isSupported) {
            return result.result as FeedItemListRequest
        }
        return key as FeedItemListRequest
    }

}
