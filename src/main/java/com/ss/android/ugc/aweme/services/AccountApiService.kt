package com.ss.android.ugc.aweme.services

import android.content.Context
import com.bytedance.sdk.account.api.call.BaseApiResponse
import com.bytedance.sdk.account.api.callback.base.BaseApiCallback

/**
 * The account SDK's API calls. Stand-in: the partner account (vcd) authorization needs the
 * partner app's sign-in, which can't be had here, so that call ends in an error.
 */
class AccountApiService private constructor(private val context: Context) {

    /** Asks the account server to link this account with the partner's; answers through [callback]. */
    fun authorizeVcd(
        callback: BaseApiCallback?, scene: String, avatarUrl: String?, userId: String?, gender: Int,
        userName: String?, vcdInfo: String?, userSafe: Boolean, verifiedAgency: String?, skipAvatar: Boolean,
        accountListener: Any?
    ) {
        callback?.onError(BaseApiResponse(false, ERROR_UNAVAILABLE, "partner account unavailable"), ERROR_UNAVAILABLE)
    }

    companion object {
        private const val ERROR_UNAVAILABLE = -1

        @JvmStatic
        fun getInstance(context: Context) = AccountApiService(context.applicationContext ?: context)
    }
}
