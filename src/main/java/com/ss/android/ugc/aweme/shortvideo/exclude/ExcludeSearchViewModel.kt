/*
 * Searches users by keyword for an exclusion list, page by page, and feeds the results into the
 * inherited list state. search stores the query and then either replays a cached ExcludePage or
 * requests the first page. loadMore reads the cursor and hasMore flag of the current query's
 * cached page and requests the next page, which SearchResponseConsumer appends to that same cache
 * entry. The cache map and the query field are shared by these paths, so loadMore does nothing
 * until a first page has been cached through search. Every request is added to disposables, and
 * onCleared disposes them.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.ServiceLocator
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeApi
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeSearchResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ExcludeSearchViewModel : ListViewModel<Any>() {
    /**
     * Keyed by query text; each entry gathers the users of every page loaded for that query, with
     * the next cursor and hasMore flag. This class only adds or replaces entries.
     */
    @JvmField
    val searchCache: MutableMap<String, ExcludePage> = hashMapOf()
    /**
     * The latest query passed to search; responses whose echoed query differs from it are not
     * shown.
     */
    @JvmField
    var query: String? = null

    fun search(query: String?) {
        // When the proxy call reports isSupported, the method returns without running its own
        // body; the other proxy checks in this file work the same way.
        if (PatchProxy.proxy(arrayOf<Any?>(query), this, patchRedirect, false, 176517).isSupported) {
            return
        }

        // Stored before the null check, so a null query also replaces the previous one, and later
        // responses for any text no longer match it.
        this.query = query

        if (query == null) {
            return
        }

        startRefresh()

        // Results are cached per query; a cached page is shown without a new request.
        if (searchCache.containsKey(query)) {
            val page = searchCache[query]

            if (page != null) {
                onRefreshSuccess(page.users?.toMutableList(), page.hasMore)
            }
        } else {
            if (PatchProxy.proxy(arrayOf<Any?>(query), this, patchRedirect, false, 176515).isSupported) {
                return
            }

            // The first argument is the cursor, 0 here and page.cursor in loadMore; the other
            // arguments match loadMore's.
            val disposable = ExcludeApi.service.searchUsers(0L, query, 10, 1, 1, 0, "exclude").subscribe(object : Consumer<ExcludeSearchResponse> {
                override fun accept(response: ExcludeSearchResponse) {
                    if (PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 176513).isSupported) {
                        return
                    }

                    if (response.status_code == 0) {
                        val items = response.items
                        val currentUid = ServiceLocator.get().accountService().currentUserId()
                        // The current user is never offered for exclusion.
                        val searchItems = items?.filterNot { TextUtils.equals(it?.user?.uid, currentUid) }
                        // Example: items for uids 7, 9 and 12 with current user 9 give the users 7
                        // and 12, in server order.
                        val users = mutableListOf<User?>().apply {
                            searchItems?.forEach { add(it?.user) }
                        }

                        // Cached before the query check, so a response that arrives after the
                        // query changed still fills the cache, and a later search for that text is
                        // served from it.
                        searchCache[query] = ExcludePage(users, response.cursor, response.hasMore)

                        // Only show the result if it still belongs to the latest query.
                        if (TextUtils.equals(response.query, this@ExcludeSearchViewModel.query)) {
                            // The cache is read by the captured query, while the check above
                            // compared the server's echoed query with the field.
                            val searchCache = searchCache[query]

                            // A copy is handed on, so the refresh callback never receives the
                            // cached list that loadMore later appends to.
                            onRefreshSuccess(searchCache?.users?.toMutableList(), response.hasMore)
                        }
                    } else {
                        onRefreshFailed(Throwable(response.status_msg))
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(error: Throwable) {
                    if (PatchProxy.proxy(arrayOf<Any?>(error), this, patchRedirect, false, 176514).isSupported) {
                        return
                    }

                    onRefreshFailed(error)
                }
            })

            disposables.add(disposable)
        }
    }

    /** The next page of the current query's users, while the server has more. */
    fun loadMore() {
        // Without a query or a cached page for it, no request is made.
        val query = query ?: return
        val page = searchCache[query] ?: return
        if (!page.hasMore) {
            return
        }
        onLoadMoreStart()
        disposables.add(ExcludeApi.service.searchUsers(page.cursor, query, 10, 1, 1, 0, "exclude")
            .subscribe(SearchResponseConsumer(this), SearchErrorConsumer(this)))
    }

    class SearchResponseConsumer(private val model: ExcludeSearchViewModel) : Consumer<ExcludeSearchResponse> {
        override fun accept(r: ExcludeSearchResponse) {
            if (PatchProxy.proxy(arrayOf<Any?>(r), this, patchRedirect, false, 176511).isSupported) {
                return
            }

            if (r.status_code == 0) {
                // A page for an older query is dropped before the cache is touched.
                if (!TextUtils.equals(r.query, model.query)) {
                    return
                }

                val items = r.items
                val currentUid = ServiceLocator.get().accountService().currentUserId()
                val page = model.searchCache[model.query]

                // Example: a cached page of 10 users and a response of 10 items that includes the
                // current user leave 19 cached users. The response's cursor and hasMore replace
                // the old ones, so the next loadMore continues from here.
                page?.apply {
                    val currentUsers = users

                    items?.forEach {
                        // Later pages use the same current-user filter as the first page.
                        if (!TextUtils.equals(it?.user?.uid, currentUid)) {
                            currentUsers?.add(it?.user)
                        }
                    }

                    cursor = r.cursor
                    hasMore = r.hasMore
                }

                // The whole accumulated list, copied, is passed on, not only the new items.
                val users = model.searchCache[model.query]?.users?.toMutableList()

                model.onLoadMoreSuccess(users, r.hasMore)
            } else {
                model.onLoadMoreFailed(Throwable(r.status_msg))
            }
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    class SearchErrorConsumer(private val model: ExcludeSearchViewModel) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any?>(t), this, patchRedirect, false, 176512).isSupported) {
                return
            }

            model.onLoadMoreFailed(t)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    public override fun onCleared() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 176516).isSupported) {
            return
        }

        // Running requests are cancelled, and RxJava disposes any later addition at once.
        disposables.dispose()
    }

    @JvmField
    val disposables = CompositeDisposable()

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
