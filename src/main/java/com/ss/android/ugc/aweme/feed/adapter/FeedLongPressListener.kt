/*
 * Turns a long press on a feed item into an AwemeLongPressEvent on the event bus, carrying the
 * press coordinates and the hash code of the listener's context.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager
import com.ss.android.ugc.aweme.feed.events.AwemeLongPressEvent
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.utils.AwemeUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils

class FeedLongPressListener(private val context: Context) : LongPressLayout.LongPressListener {
    override fun onLongPress(x: Float, y: Float) {
        // Nothing is logged or posted while long press is disabled or teen mode is on.
        if (!AwemeUtils.isLongPressDisabled() && !ComplianceManager.getComplianceService().isTeenModeON) {
            ExceptionReporter.log(4, "DislikeAwemeEvent", "BaseFeedRecommendLiveViewHolder post Event")
            // x and y are passed through unchanged, and the other numbers are fixed for every
            // post.
            EventBusUtils.post(AwemeLongPressEvent(true, 1, x, y, context.hashCode(), 3))
        }
    }
}
