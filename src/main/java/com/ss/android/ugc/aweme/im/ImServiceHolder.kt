package com.ss.android.ugc.aweme.im

import com.ss.android.ugc.aweme.im.service.ImService

/** Hands out the IM module's service to the main app. */
object ImServiceHolder {
    @JvmStatic
    fun getImService(): ImService = IMManager.get()
}
