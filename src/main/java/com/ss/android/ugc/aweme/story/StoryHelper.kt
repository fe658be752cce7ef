package com.ss.android.ugc.aweme.story

import com.ss.android.ugc.aweme.compliance.api.ComplianceManager

/** What the story and live entries of user rows may show. */
object StoryHelper {
    /** Live rooms may be entered from a user row, which teen mode does not allow. */
    @JvmStatic
    fun isLiveEnabled(): Boolean = !ComplianceManager.getTeenModeService().isTeenModeON
}
