/*
 * Holds one merged template reply as parsed by Gson from the status_code, status_msg and template
 * keys, with value equality over all three fields; each field falls back to -1, an empty string or
 * null when its constructor argument is left out.
 */
package com.ss.android.ugc.aweme.tools.moment.data

import com.google.gson.annotations.SerializedName

class MergedTemplateResponse(
        @SerializedName("status_code") val statusCode: Int = -1,
        @SerializedName("status_msg") val message: String = "",
        @SerializedName("template") val template: List<HasMoreProperty>? = null
) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is MergedTemplateResponse
                && statusCode == other.statusCode
                && message == other.message
                && template == other.template
    }

    // Gson may leave the message null, so it is hashed null-safely
    override fun hashCode(): Int =
        ((statusCode * 31 + (message?.hashCode() ?: 0)) * 31) + template.hashCode()

    override fun toString(): String =
            "MergedTemplateResponse(status=$statusCode, message=$message, templates=$template)"
}
