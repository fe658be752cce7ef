package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos.viewmodel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme

/** The videos that show a product. */
data class AnchorVideosState(val videos: List<Aweme> = emptyList()) : JediState

/** The view model of a product's videos list, which its fragment makes and its rows find in their host. */
class AnchorVideosModel : JediViewModel<AnchorVideosState>() {
    override fun defaultState() = AnchorVideosState()
}
