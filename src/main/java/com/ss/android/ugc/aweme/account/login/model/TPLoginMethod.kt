package com.ss.android.ugc.aweme.account.login.model

/** A sign-in through another platform's account ([platform]); [thirdPartyUserInfo] is that account as it showed. */
class TPLoginMethod(
    uid: String = "",
    var platform: String = "",
    var thirdPartyUserInfo: CommonUserInfo = CommonUserInfo(),
    commonUserInfo: CommonUserInfo = CommonUserInfo(),
    loginTime: Long = 0L
) : BaseLoginMethod(uid, LoginMethodName.THIRD_PARTY, commonUserInfo, loginTime)
