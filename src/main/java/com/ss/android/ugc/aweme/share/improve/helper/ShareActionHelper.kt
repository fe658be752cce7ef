package com.ss.android.ugc.aweme.share.improve.helper

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.ui.ActionItemView

/** What the share panel's actions have in common before they act on a video. */
object ShareActionHelper {
    /** Whether a tap on the action may go on: the action must be available for the video. */
    @JvmStatic
    fun canPerformAction(action: ActionItemView, context: Context, aweme: Aweme, enterFrom: String): Boolean =
        action.isAvailable()
}
