/*
 * Gson model of a category list reply, with a status code, a message and a list of Category.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

/**
 * category, read from the JSON key categorys, defaults to null rather than an empty list, so
 * callers need a null check before reading it.
 */
data class CategoryResponse(
    @SerializedName("status_code")
    val status: Int = -1,
    @SerializedName("status_msg")
    val message: String = "",
    @SerializedName("categorys")
    val category: ArrayList<Category>? = null
)
