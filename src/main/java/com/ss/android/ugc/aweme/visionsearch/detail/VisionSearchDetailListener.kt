package com.ss.android.ugc.aweme.visionsearch.detail

import android.content.Context
import android.view.View

/** Opens the detail page over a search's videos (given as JSON), at the video [currentVideoId]. */
interface VisionSearchDetailListener {
    fun openDetail(context: Context,
                   awemeList: List<String>,
                   currentVideoId: String,
                   searchId: String,
                   entranceType: String,
                   sessionId: String,
                   enterFrom: String?,
                   enterMethod: String?,
                   feedGroupId: String,
                   dataFetcher: DataFetcher,
                   anchorView: View,
                   onDetailVideoExitlListener: DetailExitListener)

    /** Forgets the videos kept for the detail page. */
    fun clear()
}
