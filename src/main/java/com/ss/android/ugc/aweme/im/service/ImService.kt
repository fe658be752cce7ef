package com.ss.android.ugc.aweme.im.service

import android.content.Context
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.im.service.share.IShareService

/** The IM module's service to the main app. */
interface ImService {
    /** Sharing to chat contacts. */
    fun getShareService(): IShareService

    /** Every user the current user follows, as the message module keeps them; null when they can't be had. */
    fun getAllFollowIMUsers(): List<IMUser>?

    /**
     * Before a relation change of [type] with a user (a friend when [isFriend]), the alert that offers to
     * sync it to the partner app; [callback] goes on with the change.
     */
    fun wrapperSyncXAlert(context: Context, type: Int, isFriend: Boolean, callback: Runnable)
}
