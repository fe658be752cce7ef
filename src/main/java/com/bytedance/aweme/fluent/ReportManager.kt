package com.bytedance.aweme.fluent

import com.bytedance.aweme.fluent.report.ReportEvent
import com.bytedance.aweme.fluent.report.Reporter

/**
 * enabled can be written only inside this object; others just read it.
 */
internal object ReportManager {

    var enabled: Boolean = false
        private set

    /**
     * Must be assigned before any ReportTask runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mReporter: Reporter

    // Hands the event to the reporter while holding the event's lock.
    class ReportTask(private val name: String, private val event: ReportEvent) : Runnable {
        override fun run() {
            // Locking on the event keeps other code that locks it from changing it mid-report.
            synchronized(event) {
                mReporter.report(event)
            }
        }
    }
}
