package com.ss.android.ugc.aweme.familiar.service

/** Entry to the familiar (friends') feed's services. */
object FamiliarService {
    @JvmStatic
    val instance: FamiliarService
        get() = this

    private val familiarFeedService = FamiliarFeedService()

    fun getFamiliarFeedService(): FamiliarFeedService = familiarFeedService

    val familiarExperimentService = FamiliarExperimentService()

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
