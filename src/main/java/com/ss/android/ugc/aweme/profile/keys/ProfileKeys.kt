package com.ss.android.ugc.aweme.profile.keys

/** Keys of the profile component's keva repository ("keva_repo_profile_component"). */
object ProfileKeys {
    /** Set once the user closed the profile's notice bar. */
    @JvmStatic
    fun noticeDismissedKey() = "profile_notice_dismissed"

    /** Set once the user closed the live forenotice bar. */
    @JvmStatic
    fun liveForenoticeDismissedKey() = "profile_live_forenotice_dismissed"
}
