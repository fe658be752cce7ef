package com.ss.android.ugc.aweme.mix

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.base.arch.ListPayload
import com.ss.android.ugc.aweme.feed.model.Aweme

/** A mix's page: which mix (from the page's arguments) and the list of its videos. */
data class MixDetailState(
        val mixId: String = "",
        val listState: ListState<Aweme, ListPayload> = ListState(ListPayload())
) : JediState

/** The mix page's view model, over its [MixDetailState]. */
class MixDetailViewModel : JediBaseViewModel<MixDetailState>() {
    override fun defaultState() = MixDetailState()
}
