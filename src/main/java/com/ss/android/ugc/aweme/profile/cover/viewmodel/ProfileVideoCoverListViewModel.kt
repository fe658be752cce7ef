/*
 * Loads a list of video covers into ProfileVideoCoverListState and tracks which one is selected.
 * CoverListRefresher, the first argument to ListMiddleware, fetches from ProfileCoverApi.
 * CoverListExtractor takes coverList out of the response, and ToListWithState pairs it with a new
 * r. ListStateReducer writes a ListState into coverListState, while selectCover writes
 * selectedVideoCover through SelectCoverReducer, so loading and selection change different fields
 * of one state. The middleware is configured and attached only in onStoreCreated. Every method
 * first calls PatchProxy and, when the patch is supported, returns its result instead of running
 * its body.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.q
import com.bytedance.jedi.arch.ext.list.r
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.profile.api.ProfileCoverApi
import com.ss.android.ugc.aweme.profile.cover.model.VideoCoverListResponse
import com.ss.android.ugc.aweme.profile.model.VideoCover
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class ProfileVideoCoverListViewModel : JediBaseViewModel<ProfileVideoCoverListState>() {
    companion object {
        // Hot-patch redirect, assigned at runtime by the patch framework.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built once per view model with CoverListRefresher as its first argument; it is only
     * configured and attached later, in onStoreCreated.
     */
    @JvmField
    val listMiddleware = ListMiddleware<ProfileVideoCoverListState, VideoCover, r>(CoverListRefresher(), null, q.a(), q.b())

    /**
     * Starts from a default ProfileVideoCoverListState unless a supported patch supplies one.
     */
    override fun createInitialState(): ProfileVideoCoverListState {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 155983)
        return if (patch.isSupported) {
            patch.result as ProfileVideoCoverListState
        } else ProfileVideoCoverListState()
    }

    /**
     * Null is passed through as is, so selectCover(null) sets selectedVideoCover to null;
     * coverListState is left untouched.
     */
    fun selectCover(cover: VideoCover?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(cover), this, changeQuickRedirect, false, 155980)
        if (patch.isSupported) {
            // A supported patch handles the call entirely, so no state update is made here.
            return
        }
        setState(SelectCoverReducer(cover))
    }

    override fun onStoreCreated() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 155979)
        if (patch.isSupported) {
            return
        }
        // The base hook runs before the middleware is configured and attached.
        super.onStoreCreated()
        // The middleware receives the coverListState property and ListStateReducer before
        // attachMiddleware runs, so it is already configured when it is attached.
        listMiddleware.a(VideoCoverListStateProperty, ListStateReducer)
        attachMiddleware(listMiddleware)
    }

    /**
     * Captures the cover at construction, so each selectCover call builds a new reducer; invoke
     * copies the state with only selectedVideoCover replaced.
     */
    class SelectCoverReducer(private val selectedVideoCover: VideoCover?) : (ProfileVideoCoverListState) -> ProfileVideoCoverListState {
        override fun invoke(state: ProfileVideoCoverListState): ProfileVideoCoverListState {
            val patch = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 155977)
            return if (patch.isSupported) {
                patch.result as ProfileVideoCoverListState
            } else state.copy(selectedVideoCover = selectedVideoCover)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * A stateless singleton that replaces coverListState with the given ListState and keeps every
     * other field, such as selectedVideoCover, from the incoming state.
     */
    private object ListStateReducer : (ProfileVideoCoverListState, ListState<VideoCover, r>) -> ProfileVideoCoverListState {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(state: ProfileVideoCoverListState, listState: ListState<VideoCover, r>): ProfileVideoCoverListState {
            val patch = PatchProxy.proxy(arrayOf<Any>(state, listState), this, changeQuickRedirect, false, 155976)
            return if (patch.isSupported) {
                patch.result as ProfileVideoCoverListState
            } else state.copy(coverListState = listState)
        }
    }

    /**
     * Maps the API response to its coverList field with no filtering.
     */
    private object CoverListExtractor : Function<VideoCoverListResponse, List<VideoCover>> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Suppress("UNCHECKED_CAST")
        override fun apply(apiResponse: VideoCoverListResponse): List<VideoCover> {
            val patch = PatchProxy.proxy(arrayOf<Any>(apiResponse), this, changeQuickRedirect, false, 155972)
            return if (patch.isSupported) {
                patch.result as List<VideoCover>
            } else apiResponse.coverList
        }
    }

    /**
     * Pairs the fetched list with a newly constructed r, one per emission, matching the pair type
     * the middleware's loader declares.
     */
    private object ToListWithState : Function<List<VideoCover>, Pair<List<VideoCover>, r>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(list: List<VideoCover>): Pair<List<VideoCover>, r> {
            val patch = PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 155973)
            return if (patch.isSupported) {
                patch.result as Pair<List<VideoCover>, r>
            } else Pair(list, r())
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Uses its argument only for the patch check, and every call invokes ProfileCoverApi.create()
     * again to start a new request.
     */
    private class CoverListRefresher : (ab) -> Observable<Pair<List<VideoCover>, r>> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: ab): Observable<Pair<List<VideoCover>, r>> {
            val patch = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 155970)
            if (patch.isSupported) {
                return patch.result as Observable<Pair<List<VideoCover>, r>>
            }
            // Single.fromObservable needs exactly one emission. An empty stream ends in
            // NoSuchElementException and more than one item ends in IllegalArgumentException, both
            // delivered as errors on the returned Observable. Otherwise the Observable emits one
            // pair and completes.
            return Single.fromObservable(ProfileCoverApi.create().getProfileVideoCover().map(CoverListExtractor)).map(ToListWithState).toObservable()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
