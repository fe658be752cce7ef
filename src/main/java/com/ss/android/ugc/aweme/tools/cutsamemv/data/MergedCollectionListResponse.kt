/*
 * Gson model of one page of collected templates, with status, the templates, a paging cursor and a
 * has-more value.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

/**
 * hasMore is an Int rather than a Boolean; statusCode, cursor and hasMore each default to -1, and
 * templateList defaults to an empty list.
 */
@Suppress("unused")
data class MergedCollectionListResponse(
    @SerializedName("status_code")
    val statusCode: Int = -1,
    @SerializedName("status_msg")
    val statusMsg: String? = null,
    @SerializedName("template_list")
    val templateList: ArrayList<Template> = ArrayList(),
    @SerializedName("cursor")
    val cursor: Int = -1,
    @SerializedName("has_more")
    val hasMore: Int = -1
)
