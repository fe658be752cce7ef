/*
 * Builds the refresh stream for the recommend list. It requests the first page from the repository
 * and wraps the response in IsEmptyProperty. It runs FollowReporter after a success, then maps the
 * result to a pair of list items and payload through the injected mappers.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.utils.permission.PermissionChecker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class Refresh(
    private val listMapper: (Any?) -> List<Any?>,
    private val payloadMapper: (RecommendListState, Any?) -> Any?,
    private val model: RecommendListViewModel
) :
    (RecommendListState) -> Observable<Pair<List<Any?>, Any?>> {
    override fun invoke(state: RecommendListState): Observable<Pair<List<Any?>, Any?>> {
        val patchResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112524)
        if (patchResult.isSupported) {
            return patchResult.result as Observable<Pair<List<Any?>, Any?>>
        }
        // Single.fromObservable needs the repository to emit exactly one response; emitting none
        // or more than one ends the stream in an error. When puid is empty, the request sends
        // state.yellowPointCount with a null puid; when puid is set, it sends 1 with that puid.
        return Single.fromObservable(
            model.repository.fetchRecommendList(
                30,
                0,
                null,
                3,
                if (TextUtils.isEmpty(state.puid)) state.yellowPointCount else 1,
                model.pageType,
                state.reportId,
                if (TextUtils.isEmpty(state.puid)) null else state.puid,
                PermissionChecker.getLocationPermissionStatus(),
                null
            ).map {
                val mapResult = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 112523)
                if (mapResult.isSupported) return@map mapResult.result as IsEmptyProperty
                // If the repository emits anything other than a RecommendList, the cast throws a
                // ClassCastException and the stream fails.
                IsEmptyProperty().initProperty(8, state, it as RecommendList)
            }
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess(FollowReporter)
            .toObservable().map {
                val mapResult = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 112522)
                if (mapResult.isSupported) return@map mapResult.result as Pair<List<Any?>, Any?>
                // Both mappers get the wrapped result, and payloadMapper also gets the state
                // passed to invoke rather than any newer state.
                listMapper(it) to payloadMapper(state, it)
            }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
