package com.ss.android.ugc.vcd

import com.google.gson.annotations.SerializedName

/** How the account-linking authorization is asked for: authParam goes with the request as its "enter from". */
data class VcdAuthInfo(
    @SerializedName("auth_param") val authParam: String? = null
)
