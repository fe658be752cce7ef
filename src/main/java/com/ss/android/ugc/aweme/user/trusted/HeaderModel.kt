package com.ss.android.ugc.aweme.user.trusted

import com.google.gson.annotations.SerializedName

/** The server's answer about the signed-in user's environment. */
class HeaderModel(@SerializedName("data") val data: Data? = null) {
    /** trustState: 1 trusted, another positive value not trusted; 0 or missing means unknown. */
    class Data(@SerializedName("trust_state") val trustState: Int = 0)
}
