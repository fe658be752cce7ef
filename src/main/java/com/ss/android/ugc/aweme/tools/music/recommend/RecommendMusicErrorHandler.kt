/*
 * Logs the message of any error from fetching AI recommended music; the error is not rethrown.
 */
package com.ss.android.ugc.aweme.tools.music.recommend

import com.ss.android.ugc.aweme.util.ErrorLogger
import io.reactivex.functions.Consumer

object RecommendMusicErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        ErrorLogger.log("Get AI Recommend Music Failed. Reason:${t.message}")
    }
}
