/*
 * Fetches one page of nearby hot videos for the state's POI and reports the response to the
 * callback. It then writes the merged list and the next page number back into state.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.ss.android.ugc.aweme.feed.model.Aweme

class LoadPage(
        private val model: PoiAroundHotAwemeListViewModel,
        private val isLoadMore: Boolean,
        private val callback: PoiAroundHotAwemeListViewModel.Callback
) : (PoiAroundHotAwemeListState) -> Unit {
    override fun invoke(state: PoiAroundHotAwemeListState) {
        // Loading more continues from the page stored in the list payload
        val page = if (!isLoadMore) 1 else state.substate.payload.page
        model.mRepo.requestPoiAroundHotAweme(state.poiId, page).subscribe({ resp ->
            callback.onSuccess(resp)
            model.setState {
                val noMore = resp.hasMore != 1
                val list = mutableListOf<Aweme>().apply {
                    val awemes = resp.awemeList
                    // Loading more keeps the earlier items ahead of the new ones; a refresh drops
                    // them.
                    if (isLoadMore) {
                        addAll(this@setState.substate.list)
                        addAll(awemes)
                    } else {
                        addAll(awemes)
                    }
                }
                // The status is true only when hasMore equals 1.
                copy(substate = substate.copy(payload = PagePayload(!noMore, page + 1), list = list))
            }
        }, { e ->
            callback.onFailure(e)
        })
    }
}
