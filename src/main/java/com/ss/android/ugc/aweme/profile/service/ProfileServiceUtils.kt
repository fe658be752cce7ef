package com.ss.android.ugc.aweme.profile.service

import com.ss.android.ugc.aweme.out.AVExternalServiceImpl

/** The profile's use of other modules' services. */
object ProfileServiceUtils {
    /**
     * Readies the video creation module before its services are looked up; it is built into the
     * app, so it is ready once its service object is made.
     */
    @JvmStatic
    fun prepare() {
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)
    }
}
