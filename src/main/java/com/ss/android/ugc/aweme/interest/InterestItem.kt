package com.ss.android.ugc.aweme.interest

import com.google.gson.annotations.SerializedName

/**
 * Only coverUrl's constructor argument is dropped; the others become fields.
 */
class InterestItem(@JvmField @SerializedName("id") val interestId: String, @JvmField @SerializedName(
        "text") var text: String?, coverUrl: String?, @JvmField @SerializedName(
        "interest_type") val interestType: Int?, @JvmField @SerializedName("level") val level: Int?) {

    // Only filled in by deserialization; the constructor argument is not used.
    @JvmField
    @SerializedName("cover_url")
    val coverUrl: String? = null
}
