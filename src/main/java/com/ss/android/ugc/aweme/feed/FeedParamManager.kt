package com.ss.android.ugc.aweme.feed

import com.ss.android.ugc.aweme.awemeservice.AwemeService

/** The feed's parameters of a listed item, by its id: the log_pb of the request that listed it. */
class FeedParamManager private constructor() {
    fun getLogPb(aid: String?): String =
        LogPbManager.getInstance().getLogPb(AwemeService.getService(false).getAwemeById(aid)?.requestId)

    companion object {
        private val INSTANCE = FeedParamManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
