package com.ss.android.ugc.aweme.im.service

import com.ss.android.ugc.aweme.im.service.model.IMSetting

/** What the IM module asks of the main app. */
interface MainProxy {
    /** Whether the Inbox page shows its notices in the old structure (inside the session list). */
    fun isOldNoticeStructStyle(): Boolean

    /** Whether the account is bound to the partner chat app. */
    fun isFFSDKBind(): Boolean

    fun getDmtSameLogicProxy(): SameLogicProxy

    /** The IM module's limits. */
    fun getIMSetting(): IMSetting
}
