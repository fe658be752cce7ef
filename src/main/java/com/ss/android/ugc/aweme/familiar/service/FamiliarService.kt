package com.ss.android.ugc.aweme.familiar.service

import com.bytedance.ies.abmock.ABTestManager
import com.ss.android.ugc.aweme.profile.model.User

/** Entry to the familiar (friends') feed's services. */
object FamiliarService {
    @JvmStatic
    val instance: FamiliarService
        get() = this

    /** The service itself, under the name Kotlin callers give it. */
    val INSTANCE: FamiliarService
        get() = this

    private val familiarFeedService = FamiliarFeedService()

    fun getFamiliarFeedService(): FamiliarFeedService = familiarFeedService

    /** How a recommended user stands to the account, for the events: "follower" when they follow it, else "". */
    fun getRecUserType(user: User?): String = if (user?.followerStatus == 1) "follower" else ""

    val familiarExperimentService = FamiliarExperimentService()

    /** "enable_new_familiar_last_read_style": the familiar feed marks the item last read before a refresh. Off by default. */
    val isEnableNewFamiliarLastReadStyle: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(FamiliarService::class.java, true, "enable_new_familiar_last_read_style", 31744, false)

    /** State of the familiar feed shared by its pages. */
    class FamiliarFeedService {
        /** Whether a page of the feed's overlays (browse records, quick replies) is attached over it. */
        @Volatile
        private var fragmentAttached = false

        fun setFragmentAttached(attached: Boolean) {
            fragmentAttached = attached
        }
    }
}
