/*
 * Reducer that returns a copy of the list state with its response replaced by the one supplied at
 * construction.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse

internal class ApplyInitialResponse(
        private val resp: PoiAroundHotAwemeResponse
) : (PoiAroundHotAwemeListState) -> PoiAroundHotAwemeListState {
    override fun invoke(state: PoiAroundHotAwemeListState): PoiAroundHotAwemeListState = state.copy(response = resp)
}
