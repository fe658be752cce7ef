/*
 * Gson model of a template detail reply, with a nullable status code and message.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

/**
 * The template key holds a list, which defaults to empty rather than null.
 */
data class MergedTemplateDetailResponse(
    @SerializedName("status_code")
    val statusCode: Int? = null,
    @SerializedName("status_msg")
    val statusMsg: String? = null,
    @SerializedName("template")
    val template: ArrayList<Template> = ArrayList()
)
