/*
 * Single-method contract for handing a ReportEvent to whatever delivers it.
 */
package com.bytedance.aweme.fluent.report

internal interface Reporter {
    fun report(event: ReportEvent)
}
