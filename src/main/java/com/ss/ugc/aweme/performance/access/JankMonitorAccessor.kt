/*
 * Exposes the JankMonitor lazy instance and its interval through one plain object.
 */
package com.ss.ugc.aweme.performance.access

object JankMonitorAccessor {
    val INSTANCE: JankMonitor
        get() = JankMonitor.lazyInstance.value

    fun interval(): Long {
        return JankMonitor.INTERVAL
    }
}
