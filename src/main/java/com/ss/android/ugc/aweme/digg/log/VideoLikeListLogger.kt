/*
 * Builds the parameters for the enter_video_like_list event from the caller's entry context and
 * ids, and sends them through EventLogger in one static call.
 */
package com.ss.android.ugc.aweme.digg.log

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger

object VideoLikeListLogger {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun reportEnterVideoLikeList(
        enterFrom: String?,
        authorId: String?,
        groupId: String?,
        recUid: String?,
        enterMethod: String? = null,
        previousPage: String? = null
    ) {
        // When the proxy reports the call as supported, it has handled the call and nothing is
        // logged here.
        if (PatchProxy.proxy(
                arrayOf<Any?>(enterFrom, authorId, groupId, recUid, enterMethod, previousPage),
                null,
                changeQuickRedirect,
                true,
                82915
            ).isSupported
        ) {
            return
        }
        // Kotlin callers may leave out enterMethod and previousPage, and those are then appended
        // as null like any other absent id.
        val params = EventBuilder.newBuilder().appendParam("enter_from", enterFrom)
            .appendParam("enter_method", enterMethod).appendParam("previous_page", previousPage)
            .appendParam("author_id", authorId).appendParam("group_id", groupId)
            .appendParam("rec_uid", recUid).params
        EventLogger.logEvent("enter_video_like_list", params)
    }
}
