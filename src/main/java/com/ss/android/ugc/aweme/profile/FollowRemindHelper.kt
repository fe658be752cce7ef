package com.ss.android.ugc.aweme.profile

import androidx.fragment.app.Fragment

/**
 * Gives the page of the video author's profile beside a detail screen's feed. The author's profile
 * page is the profile part's; until it lands the page is an empty one.
 */
object FollowRemindHelper {
    class Service {
        val profilePageClass: Class<out Fragment> = Fragment::class.java
    }

    @JvmField
    val service = Service()
}
