/*
 * A process-wide holder of the last-read position and video id; setLastRead sets both, reset
 * clears both, and isLastReadAweme compares a video against them.
 */
package com.ss.android.ugc.aweme.familiar.state

import android.text.TextUtils
import com.ss.android.ugc.aweme.familiar.service.FamiliarService

object LastReadState {
    private var lastReadAwemeId = ""
    /**
     * Exposed to Java as a static field, so it can be changed without going through setLastRead,
     * which leaves the stored id as it was.
     */
    @JvmField
    var lastReadPosition = 0

    @JvmStatic
    fun reset() {
        lastReadPosition = 0
        lastReadAwemeId = ""
    }

    fun setLastRead(position: Int, lastReadAwemeId: String) {
        lastReadPosition = position
        this.lastReadAwemeId = lastReadAwemeId
    }

    fun isNewStyleEnabled(): Boolean = FamiliarService.isEnableNewFamiliarLastReadStyle

    /**
     * Matches only when the new style is on, the event is homepage_familiar, the position is above
     * 0 and the ids are equal; after reset the position is 0, so no video matches.
     */
    fun isLastReadAweme(eventType: String, awemeId: String): Boolean {
        if (isNewStyleEnabled() &&
            TextUtils.equals(eventType, "homepage_familiar") &&
            lastReadPosition > 0 &&
            TextUtils.equals(awemeId, lastReadAwemeId)) {
            return true
        }
        return false
    }
}
