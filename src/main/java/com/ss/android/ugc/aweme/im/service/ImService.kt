package com.ss.android.ugc.aweme.im.service

import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.im.service.share.IShareService

/** The IM module's service to the main app. */
interface ImService {
    /** Sharing to chat contacts. */
    fun getShareService(): IShareService

    /** Every user the current user follows, as the message module keeps them; null when they can't be had. */
    fun getAllFollowIMUsers(): List<IMUser>?
}
