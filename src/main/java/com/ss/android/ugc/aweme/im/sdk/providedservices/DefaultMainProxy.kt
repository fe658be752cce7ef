package com.ss.android.ugc.aweme.im.sdk.providedservices

import com.ss.android.ugc.aweme.im.service.model.IMSetting
import com.ss.android.ugc.aweme.im.service.MainProxy
import com.ss.android.ugc.aweme.im.service.SameLogicProxy

/** The main app's answers while it has set no proxy: the new Inbox structure, no partner app bound. */
class DefaultMainProxy : MainProxy {
    override fun isOldNoticeStructStyle() = false
    override fun isFFSDKBind() = false
    override fun getDmtSameLogicProxy(): SameLogicProxy = object : SameLogicProxy {}
    override fun getIMSetting() = IMSetting()
}
