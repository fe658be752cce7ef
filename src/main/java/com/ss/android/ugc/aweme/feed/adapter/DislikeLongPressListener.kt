/*
 * Turns a long press on a feed item into an AwemeLongPressEvent posted on the event bus, carrying
 * the touch point and the hash code of this listener's Context. A patch proxy, a disabled
 * long-press setting or teen mode can each stop it first.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager
import com.ss.android.ugc.aweme.feed.events.AwemeLongPressEvent
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.utils.AwemeUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils

class DislikeLongPressListener(private val context: Context) : LongPressLayout.LongPressListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onLongPress(x: Float, y: Float) {
        // When the patch proxy reports the call as supported, the rest of this method is skipped.
        if (PatchProxy.proxy(arrayOf(x, y), this, changeQuickRedirect, false, 98473).isSupported) {
            return
        }
        // Either check ends the method before the log line, so nothing is logged or posted.
        if (AwemeUtils.isLongPressDisabled() || ComplianceManager.getComplianceService().isTeenModeON()) {
            return
        }
        ExceptionReporter.log(
            4,
            "DislikeAwemeEvent",
            "BaseFeedLiveViewHolder post Event"
        )
        // Only x, y and context.hashCode() vary between events; the other arguments are fixed
        // values.
        EventBusUtils.post(
            AwemeLongPressEvent(
                true,
                1,
                x,
                y,
                context.hashCode(),
                3
            )
        )
    }
}
