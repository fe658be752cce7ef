package com.ss.android.ugc.aweme.user.trusted

import com.google.gson.annotations.SerializedName

/** The server's answer with the accounts that may sign in again on this device. */
class TrustedEnvResponse(@SerializedName("data") val data: Data? = null) {
    class Data(@SerializedName("users") val users: List<TrustedEnvUser>? = null)
}

/** An account that may sign in again on this trusted device; [loginTime] is its last sign-in, in seconds. */
class TrustedEnvUser(
    @SerializedName("sec_uid") val secUid: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("login_time") val loginTime: Long? = null
) {
    /** Whether it can be offered: it is shown with a name and picture, and the device still holds its ticket. */
    fun isValid(): Boolean = !secUid.isNullOrEmpty() && !username.isNullOrEmpty() && !avatarUrl.isNullOrEmpty()
            && TrustedEnvUtils.getDTicket(secUid).isNotEmpty()
}
