package com.ss.android.ugc.aweme.poi.rate.viewmodel

import com.bytedance.jedi.arch.JediViewModel

/**
 * The view model of a place product's (SPU's) rate list page, created for the page by
 * RateViewModelInitializer, which seeds its state from the page's arguments.
 */
class PoiSpuRateListViewModel : JediViewModel<PoiSpuRateListState>() {
    override fun defaultState(): PoiSpuRateListState = PoiSpuRateListState()
}
