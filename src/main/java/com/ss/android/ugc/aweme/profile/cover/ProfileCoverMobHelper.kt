package com.ss.android.ugc.aweme.profile.cover

import com.ss.android.ugc.aweme.common.EventLogger

/** The profile cover's events. */
object ProfileCoverMobHelper {
    /** How long ([duration], ms) the video cover of [authorId] was watched in its preview. */
    @JvmStatic
    fun logWatchDuration(authorId: String?, duration: Long) {
        EventLogger.onEventV3("profile_cover_watch_duration", mapOf(
                "author_id" to (authorId ?: ""),
                "duration" to duration.toString()))
    }
}
