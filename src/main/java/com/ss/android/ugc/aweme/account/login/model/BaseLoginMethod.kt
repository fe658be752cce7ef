package com.ss.android.ugc.aweme.account.login.model

import java.io.Serializable

/**
 * A way the account signed in before, remembered for the next sign-in; [uid] is the account's,
 * [loginMethodName] the kind of sign-in, [commonUserInfo] the account as it showed then, [loginTime]
 * when it signed in (seconds).
 */
open class BaseLoginMethod(
    var uid: String = "",
    var loginMethodName: LoginMethodName = LoginMethodName.DEFAULT,
    var commonUserInfo: CommonUserInfo = CommonUserInfo(),
    var loginTime: Long = 0L
) : Serializable {
    val secUid: String
        get() = commonUserInfo.secUid

    val username: String
        get() = commonUserInfo.userName

    val userAvatarUrl: String
        get() = commonUserInfo.avatarUrl

    /** Whether the account is known well enough to be shown on a sign-in page: its ids, name and picture. */
    fun validateUserInfo(): Boolean =
        uid.isNotEmpty() && secUid.isNotEmpty() && username.isNotEmpty() && userAvatarUrl.isNotEmpty()
}

/** The kinds of sign-in a [BaseLoginMethod] remembers. */
enum class LoginMethodName {
    DEFAULT,
    THIRD_PARTY
}

/** An account's name, picture and secUid as a sign-in showed them. */
class CommonUserInfo(
    var userName: String = "",
    var avatarUrl: String = "",
    var secUid: String = ""
) : Serializable
