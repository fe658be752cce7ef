package com.ss.android.ugc.aweme.commercialize

import com.ss.android.ugc.aweme.commercialize.api.LinkDataApiService
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Plain stand-in for the ad module's legacy service (an ad service, not rebuilt here). Of it the app
 * reaches only the link data service, which keeps in memory, per scene, the last video list posted
 * and the position in view (none when the list came without one).
 */
object LegacyCommercializeService {
    @JvmStatic
    fun getLinkDataApiService(): LinkDataApiService = KeptLinkData

    private object KeptLinkData : LinkDataApiService {
        private val lists = HashMap<String?, List<Aweme>>()
        private val positions = HashMap<String?, Int>()

        @Synchronized
        override fun postAwemeListAt(scene: String?, awemeList: List<Aweme>?, position: Int?) {
            lists[scene] = awemeList.orEmpty().toList()
            if (position != null) positions[scene] = position else positions.remove(scene)
        }

        @Synchronized
        override fun postAwemeList(scene: String?, awemeList: List<Aweme>?) = postAwemeListAt(scene, awemeList, null)
    }
}
