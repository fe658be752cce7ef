package com.ss.android.ugc.aweme.favorites.viewmodel

import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel

/** The collected mixes page's view model, over its [MediaMixState]. */
class MediaMixListViewModel : JediBaseViewModel<MediaMixState>() {
    override fun defaultState() = MediaMixState()
}
