/*
 * Merges one response page into the manager's shared map, keyed by secUid, with newer entries
 * replacing older ones. Each merged entry increments the IntRef shared with the completion action,
 * which logs the total.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class LatestUpdateVideoResponseConsumer<T>(private val counter: Ref.IntRef) :
    Consumer<LatestUpdateVideoResponse> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun accept(response: LatestUpdateVideoResponse) {
        if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 120613).isSupported) {
            return
        }
        // A null list logs null as its size and leaves the map and counter unchanged.
        ExceptionReporter.log("LatestUpdateVideo updateLatestVideoInfoByPage onNext: ${response.latestUpdateVideoList?.size}")
        val newVideoMap = HashMap<String, LatestUpdateVideo>()
        // For example, items with secUids a, a and null raise the counter by 2 and add the single
        // key a. The later a wins, and the null item is dropped.
        response.latestUpdateVideoList?.forEach {
            val secUid = it.secUid
            if (secUid != null) {
                newVideoMap[secUid] = it
                // The old entry is removed first, then putAll below writes the page's value for
                // the same key.
                LatestUpdateVideoManager.latestUpdateVideoMap.remove(secUid)
                counter.element++
            }
        }
        // Entries are built in a local map and written to the shared map in one putAll after the
        // loop.
        LatestUpdateVideoManager.latestUpdateVideoMap.putAll(newVideoMap)
    }
}
