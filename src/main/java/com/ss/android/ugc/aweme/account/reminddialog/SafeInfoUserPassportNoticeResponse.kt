/*
 * Gson model for a notice: message defaults to empty, data stays null when absent.
 */
package com.ss.android.ugc.aweme.account.reminddialog

import com.google.gson.annotations.SerializedName

data class SafeInfoUserPassportNoticeResponse(
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: SafeInfoData? = null
)
