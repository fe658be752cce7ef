package com.ss.android.ugc.aweme.account.network.safeinfo

import com.google.gson.annotations.SerializedName

/** The safety notice's answer: whether signing in is allowed through each third-party platform. */
class SafeInfoResponse {
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("qzone_allowed")
        var qzoneAllowed: Boolean = true

        @SerializedName("weixin_allowed")
        var weixinAllowed: Boolean = true
    }

    companion object {
        /** The answer when there is none: every platform allowed. */
        @JvmStatic
        fun createDefault() = SafeInfoResponse()
    }
}
