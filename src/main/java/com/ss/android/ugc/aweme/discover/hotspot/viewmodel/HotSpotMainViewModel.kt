package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/** The hot-spot screen's word ([curItem]) and whether the feed page was flung past its end ([flungPastFeed]). */
data class HotSpotMainState(val curItem: HotSearchItem? = null, val flungPastFeed: Boolean = false) : JediState

/** The state of one hot-spot screen, shared by its pages through the activity. */
class HotSpotMainViewModel : JediViewModel<HotSpotMainState>() {
    override fun initialState() = HotSpotMainState()

    fun setCurItem(item: HotSearchItem?) = setState { copy(curItem = item) }

    fun onFeedPageFlingEnd() = setState { copy(flungPastFeed = true) }
}
