/*
 * Holds the image cover picker's state, which is the list of saved default covers and the one the
 * user selected. The listMiddleware's refresh reads cover JSON strings from RefreshProperty,
 * parses and sorts them, and emits them as one page. In onStoreCreated, the middleware is bound to
 * coverListState through ImageCoverListStateProperty and ListStateReducer, and then attached so
 * that refresh results land in state. selectCover changes only the selection and leaves the list
 * alone.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.q
import com.bytedance.jedi.arch.ext.list.r
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.storage.RefreshProperty
import com.ss.android.ugc.aweme.profile.model.UrlModelWrap
import io.reactivex.Observable
import io.reactivex.Single

class ProfileImageCoverListViewModel : JediViewModel<ProfileImageCoverListState>() {

    // Refresh loads the saved default covers, ordered by their position
    @JvmField
    val listMiddleware: ListMiddleware<ProfileImageCoverListState,
        UrlModel, r> = ListMiddleware(refresh@{
        hide ->
        val result = PatchProxy.proxy(arrayOf<Any?>(hide), this, changeQuickRedirect, false, 155950)
        if (result.isSupported) {
            return@refresh (result.result as Observable<Pair<List<UrlModel>, r?>>)
        }
        val requestState = RefreshProperty.getInstance()
        // An empty HashSet is passed as the default for when no covers are stored, which leads to
        // an empty list.
        val imageCoverSet = requestState.getStringSet(
            "default_profile_cover_url",
            HashSet<String>()
        )
        // Strings that fromJson maps to null are dropped. A set gives no order, so sorting by
        // position fixes the order before each wrapper is unwrapped to its UrlModel.
        val savedImageCoverList = imageCoverSet.mapNotNull {
            UrlModelWrap.fromJson(it)
        }.sortedWith(PositionComparator).map {
            it.urlModel
        }
        // Emits the sorted list once, mapped by PairMapper into the pair form, as an Observable.
        return@refresh Single.just(savedImageCoverList).map<Pair<List<UrlModel>, r?>>(PairMapper).toObservable()
    }, null, q.a(), q.b())

    override fun createInitialState(): ProfileImageCoverListState {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 155963)
        if (result.isSupported) {
            return (result.result as ProfileImageCoverListState)
        }
        return ProfileImageCoverListState()
    }

    override fun onStoreCreated() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 155958).isSupported) {
            return
        }
        super.onStoreCreated()
        // Links the middleware to the state, with ListStateReducer writing each list result into
        // coverListState, before attachMiddleware hooks it into this view model.
        listMiddleware.a(ImageCoverListStateProperty, ListStateReducer)
        this.attachMiddleware(listMiddleware)
    }

    fun selectCover(urlModel: UrlModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(urlModel), this, changeQuickRedirect, false, 155959).isSupported) {
            return
        }
        reduceState {
            val result = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 155957)
            if (result.isSupported) {
                return@reduceState (result.result as ProfileImageCoverListState)
            }
            // A null urlModel clears the selection.
            it.copy(selectedImageCover = urlModel)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
