package com.ss.android.ugc.aweme.commercialize.api

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The ad module's link data service: a page posts the videos it lists under its scene, with the
 * position in view when it has one.
 */
interface LinkDataApiService {
    fun postAwemeListAt(scene: String?, awemeList: List<Aweme>?, position: Int?)

    fun postAwemeList(scene: String?, awemeList: List<Aweme>?)
}
