/*
 * Gson-mapped config that pairs a pattern string with an integer type, defaulting to an empty
 * string and -1.
 */
package com.ss.android.ugc.aweme.settings

import com.google.gson.annotations.SerializedName

data class IntentSchemeInterceptConfig(
    @SerializedName("pattern")
    @JvmField
    var pattern: String = "",
    @SerializedName("type")
    @JvmField
    var type: Int = -1
)
