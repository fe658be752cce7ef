/*
 * Logs a video-list entry with every argument null and checks that the last pending AppLog event
 * carries empty strings for author_id, group_id and enter_from.
 */
package com.ss.android.ugc.aweme.common

import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.VideoPlayEventLogger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Event-log rules; an event logged from the launch (a tapped feed cell) is main/HomeFeedTest. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EventLoggerTest {
    /**
     * Clearing first makes last() return the event logged in this test rather than one left behind
     * by an earlier test.
     */
    @Before
    fun clear() = AppLog.clearPendingEvents()

    @Test
    fun missingItemLogsEmptyIds() {
        VideoPlayEventLogger.logEnterVideoPlayList(null, null, null)

        val params = AppLog.getPendingEvents().last().params
        assertEquals("", params.getString("author_id"))
        assertEquals("", params.getString("group_id"))
        assertEquals("", params.getString("enter_from"))
    }
}
