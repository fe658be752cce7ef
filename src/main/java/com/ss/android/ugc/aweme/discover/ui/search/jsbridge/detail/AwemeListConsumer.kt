/*
 * Each call to accept handles one parsed batch. It fills the loader's cache first and opens the
 * detail route only after that.
 */
package com.ss.android.ugc.aweme.discover.ui.search.jsbridge.detail

import android.content.Context
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.visionsearch.detail.DataFetcher
import com.ss.android.ugc.aweme.visionsearch.detail.DetailExitListener
import io.reactivex.functions.Consumer

/**
 * Takes the videos that [DetailAwemeLoader.openDetail] parsed: keeps them in the loader's cache by
 * id and opens the detail page ("//detail") at [currentVideoId].
 */
class AwemeListConsumer(
        private val detailAwemeLoader: DetailAwemeLoader,
        private val awemeList: List<String>,
        private val currentVideoId: String,
        private val dataFetcher: DataFetcher,
        private val searchId: String,
        private val enterFrom: String?,
        private val enterMethod: String?,
        private val sessionId: String,
        private val entranceType: String,
        private val feedGroupId: String,
        private val context: Context,
        private val anchorView: View,
        private val onDetailVideoExitlListener: DetailExitListener
) : Consumer<List<Aweme>> {
    override fun accept(list: List<Aweme>) {
        // Keyed by aid; a later video with the same aid replaces an earlier one.
        list.forEach { detailAwemeLoader.awemeCache[it.aid] = it }
        // currentVideoId goes as "id" and enterFrom as "refer"; a null enterFrom is sent as an
        // empty string.
        SmartRouter.buildRoute(context, "//detail")
                .withParam("id", currentVideoId)
                .withParam("refer", enterFrom ?: "")
                .open()
    }
}
