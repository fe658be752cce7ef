/*
 * Gson-mapped result of a promotion comment action: a status code defaulting to 0 and an optional
 * message.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.comment.model

import com.google.gson.annotations.SerializedName

data class PromotionCommentAction(
    @SerializedName("status_code") val statusCode: Int = 0,
    @SerializedName("status_msg") val statusMsg: String? = null) {

    override fun toString(): String {
        return "PromotionCommentActionDTO(statusCode=$statusCode, statusMsg=$statusMsg)"
    }
}
