package com.ss.android.ugc.aweme.im.service

import com.ss.android.ugc.aweme.im.service.share.IShareService

/** The IM module's service to the main app. */
interface ImService {
    /** Sharing to chat contacts. */
    fun getShareService(): IShareService
}
