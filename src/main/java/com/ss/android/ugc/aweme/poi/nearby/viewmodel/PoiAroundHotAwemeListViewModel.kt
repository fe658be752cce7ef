package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.DiffableList
import com.bytedance.jedi.arch.ext.list.ListListener
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse
import com.ss.android.ugc.aweme.poi.nearby.model.PoiAroundHotAwemeRepository
import io.reactivex.Observable

/**
 * The hot videos around one place, paged from the server: a refresh asks for page 1, each next
 * page for the page that the payload holds.
 */
class PoiAroundHotAwemeListViewModel : ListViewModel<Aweme, PagePayload, PoiAroundHotAwemeListState>() {
    @JvmField
    val mRepo = PoiAroundHotAwemeRepository()

    interface Callback {
        fun onSuccess(data: PoiAroundHotAwemeResponse)
        fun onFailure(e: Throwable)
    }

    override fun defaultState() = PoiAroundHotAwemeListState()

    override val refreshCall: PoiAroundHotAwemeListState.() -> Observable<Pair<List<Aweme>, PagePayload?>> = {
        RequestMorePage(this@PoiAroundHotAwemeListViewModel).invoke(this).map<Pair<List<Aweme>, PagePayload?>> { it }
    }

    override val loadMoreCall: (PoiAroundHotAwemeListState.() -> Observable<Pair<List<Aweme>, PagePayload?>>)? = {
        val page = substate.payload.page
        mRepo.requestPoiAroundHotAweme(poiId, page).map<Pair<List<Aweme>, PagePayload?>> { resp ->
            setState { copy(response = resp) }
            Pair(resp.awemeList, PagePayload(resp.hasMore == 1 && resp.awemeList.isNotEmpty(), page + 1))
        }
    }

    /** Takes the video [aid] (said not interesting on the detail page) out of the list. */
    fun remove(aid: String?) = withState { state ->
        if (state.substate.list.any { it.aid == aid }) setList(state.substate.list.filter { it.aid != aid })
    }

    /** Binds the sheet: the list to [adapter], each page's states to the listeners, the footer to [onPage]. */
    fun subscribeList(view: JediView, adapter: DiffableList<Aweme>, refreshListener: ListListener<Aweme, IdentitySubscriber>,
                      loadMoreListener: ListListener<Aweme, IdentitySubscriber>, onPage: (IdentitySubscriber, Boolean) -> Unit) =
            bindSubscriber(view, adapter, refreshListener, loadMoreListener, onPage)
}
