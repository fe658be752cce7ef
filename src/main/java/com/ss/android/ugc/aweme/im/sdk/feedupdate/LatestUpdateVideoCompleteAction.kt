/*
 * Completion action for the paged latest-update-video load. It logs the count that the response
 * consumer built up in the shared IntRef, then pushes the manager's merged map into its LiveData.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class LatestUpdateVideoCompleteAction(private val counter: Ref.IntRef) : Action {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 120615).isSupported) {
            return
        }
        // The counter holds the number of entries with a non-null secUid that the response
        // consumer merged during this stream.
        ExceptionReporter.log("LatestUpdateVideo updateLatestVideoInfoByPage onComplete ${counter.element}}")
        // This runs once, after the stream completes, so observers are notified with the map after
        // every page of this stream has been merged.
        LatestUpdateVideoManager.latestUpdateVideoLiveData.value = LatestUpdateVideoManager.latestUpdateVideoMap
    }
}
