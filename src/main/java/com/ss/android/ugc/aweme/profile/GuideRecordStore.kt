package com.ss.android.ugc.aweme.profile

import com.bytedance.keva.Keva

/**
 * What the user last did with a profile guide: its type and step, and when (seconds) each type was
 * handled, kept in the profile component's keva repository.
 */
object GuideRecordStore {
    private val repo: Keva
        get() = Keva.getRepo("keva_repo_profile_component")

    @JvmStatic
    fun recordGuideType(guideType: Int) = repo.storeInt("guide_type", guideType)

    @JvmStatic
    fun recordGuideStep(guideStep: Int) = repo.storeInt("guide_step", guideStep)

    @JvmStatic
    fun recordHandleTime(guideType: Int, seconds: Long) = repo.storeLong("guide_handle_time_$guideType", seconds)
}
