/*
 * Gson model of one page of templates, with status, the template list, a paging cursor, a has-more
 * value and a sorted position.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

/**
 * Every Int field defaults to -1 and message to an empty string, so a response built without
 * arguments has no templates and a cursor of -1.
 */
data class MergedTemplateListResponse(
        @SerializedName("status_code")
        val status: Int = -1,
        @SerializedName("status_msg")
        val message: String = "",
        @SerializedName("template_list")
        val templateList: ArrayList<Template> = ArrayList(),
        @SerializedName("cursor")
        val cursor: Int = -1,
        @SerializedName("has_more")
        val hasMore: Int = -1,
        @SerializedName("sorted_position")
        val sortedPosition: Int = -1
)
