/*
 * Gson-mapped pair of nullable strings read from the JSON keys id and text, both defaulting to
 * null.
 */
package com.ss.android.ugc.aweme.settings

import com.google.gson.annotations.SerializedName

data class DislikeReason(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("text")
    var text: String? = null
)
