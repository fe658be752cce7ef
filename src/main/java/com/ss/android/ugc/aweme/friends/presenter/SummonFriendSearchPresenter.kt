package com.ss.android.ugc.aweme.friends.presenter

import com.ss.android.ugc.aweme.friends.api.SummonFriendApi
import com.ss.android.ugc.aweme.friends.model.SummonFriendItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The @-mention list's server search: a fresh search of a key, then its next pages; the view hears
 * all the users found so far for the key, or the error.
 */
class SummonFriendSearchPresenter {
    private var view: SummonFriendContract? = null
    private val service: SummonFriendApi.SummonFriendService by lazy { SummonFriendApi.create() }
    private val results = ArrayList<SummonFriendItem>()
    private var cursor = 0L
    private var hasMore = false
    private var request: Disposable? = null

    /** The id of the latest search answer ("" when the server gave none). */
    var requestId: String = ""
        private set

    val isBindView: Boolean
        get() = view != null

    fun bindView(view: SummonFriendContract) {
        this.view = view
    }

    fun hasMore(): Boolean = hasMore

    /** [params]: whether it is a fresh search (else the next page), the key, the search source. A null key sends nothing. */
    fun sendRequest(vararg params: Any?) {
        val refresh = params[0] as Boolean
        val keyword = params[1] as String? ?: return
        val source = params[2] as String
        if (refresh) {
            view?.ensureLoadingShown()
        }
        // A newer request replaces the one still out.
        request?.dispose()
        request = service.searchFriends(keyword, if (refresh) 0 else cursor, 20, 1, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page ->
                    if (refresh) {
                        results.clear()
                    }
                    page.items?.let { results.addAll(it) }
                    cursor = page.cursor
                    hasMore = page.hasMore
                    requestId = page.rid ?: ""
                    view?.showSearchResults(ArrayList(results), keyword)
                }, { e ->
                    view?.onError(e as? Exception ?: Exception(e))
                })
    }
}
