package com.ss.android.ugc.aweme.common

import com.google.gson.Gson
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.VideoPlayEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EventLoggerTest {
    @Before
    fun clear() = AppLog.clearPendingEvents()

    @Test
    fun enterPlayListEventCarriesTheItemsIds() {
        val aweme = Gson().fromJson(
            """{"aweme_id":"701","author":{"uid":"42"},"relation_label":{"type":2,"user_id":"7","label_info":"liked"}}""",
            Aweme::class.java)
        VideoPlayEventLogger.logEnterVideoPlayList("homepage_hot", "click", aweme)

        val event = AppLog.getPendingEvents().last()
        assertEquals("enter_video_play_list", event.name)
        assertEquals("homepage_hot", event.params.getString("enter_from"))
        assertEquals("42", event.params.getString("author_id"))
        assertEquals("701", event.params.getString("group_id"))
        assertEquals("7", event.params.getString("rec_uid"))
        assertEquals("click", event.params.getString("enter_method"))
    }

    @Test
    fun missingItemLogsEmptyIds() {
        VideoPlayEventLogger.logEnterVideoPlayList(null, null, null)

        val params = AppLog.getPendingEvents().last().params
        assertEquals("", params.getString("author_id"))
        assertEquals("", params.getString("group_id"))
        assertEquals("", params.getString("enter_from"))
    }

    @Test
    fun olderFormEventMergesLabelValueAndExtra() {
        EventLogger.onEvent(MobClick.obtain().setEventName("follow").setLabelName("others_homepage").setValue("9")
            .setJsonObject(org.json.JSONObject().put("enter_from", "card")))

        val event = AppLog.getPendingEvents().last()
        assertEquals("follow", event.name)
        assertEquals("others_homepage", event.params.getString("label"))
        assertEquals("9", event.params.getString("value"))
        assertEquals("card", event.params.getString("enter_from"))
    }
}
