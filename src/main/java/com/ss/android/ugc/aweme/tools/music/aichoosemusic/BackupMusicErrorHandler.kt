/*
 * Logs the message of any error from the AI music backup load; the error is not rethrown.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import com.ss.android.ugc.aweme.util.ErrorLogger
import io.reactivex.functions.Consumer

object BackupMusicErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        ErrorLogger.log("AI music backup strategy load recommend music failed. Reason:${t.message}")
    }
}
