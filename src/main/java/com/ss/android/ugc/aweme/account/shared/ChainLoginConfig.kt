/*
 * Gson model for the write_switch integer, which defaults to 0.
 */
package com.ss.android.ugc.aweme.account.shared

import com.google.gson.annotations.SerializedName

data class ChainLoginConfig(

    @SerializedName("write_switch")
    @JvmField
    val writeSwitch: Int = 0
)
