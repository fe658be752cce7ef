/*
 * Mutable record of one named event: start and end times plus its list of report items.
 */
package com.bytedance.aweme.fluent.report

import com.bytedance.aweme.fluent.item.ReportItem

internal class ReportEvent(@JvmField var name: String) {
    @JvmField var startTime: Long = 0L
    @JvmField var endTime: Long = 0L
    @JvmField val items: ArrayList<ReportItem> = ArrayList()
}
