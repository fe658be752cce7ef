/*
 * Error handler for the paged latest-update-video load. It only logs the throwable's message, so
 * on failure neither the map nor the LiveData is updated by this handler.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Consumer

internal object LatestUpdateVideoErrorConsumer : Consumer<Throwable> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(t: Throwable) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 120614).isSupported) {
            return
        }
        // A null message is logged as the text null.
        ExceptionReporter.log("LatestUpdateVideo updateLatestVideoInfoByPage onError ${t.message}}")
    }
}
