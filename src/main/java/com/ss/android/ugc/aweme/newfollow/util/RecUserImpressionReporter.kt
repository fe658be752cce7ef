package com.ss.android.ugc.aweme.newfollow.util

/**
 * The report ids of recommended users shown but not yet reported, handed on with the next request
 * for recommended users.
 */
class RecUserImpressionReporter private constructor() {
    private val reportIds = LinkedHashSet<String>()

    /** The ids joined by commas, or null when there are none. */
    val toReportIds: String?
        get() = synchronized(reportIds) { if (reportIds.isEmpty()) null else reportIds.joinToString(",") }

    companion object {
        private val instance = RecUserImpressionReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
