/*
 * Holds visitor avatars and a count under the avatar and count keys, defaulting to an empty list
 * and zero.
 */
package com.bytedance.android.shopping.store.dto

import com.bytedance.android.ec.host.api.model.ECUrlModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotionVisitor(
    @SerializedName("avatar")
    var avatars: List<ECUrlModel> = emptyList(),
    @SerializedName("count")
    var count: Long = 0,
) : Serializable {
}
