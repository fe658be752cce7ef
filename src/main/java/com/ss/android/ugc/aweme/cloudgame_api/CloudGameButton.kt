/*
 * Gson-mapped description of a cloud game button, with its style code, position, size, label and
 * link. SerializedName supplies each JSON key.
 */
package com.ss.android.ugc.aweme.cloudgame_api

import com.google.gson.annotations.SerializedName

class CloudGameButton(
    @field:SerializedName("style")
    val style: Int = 0,
    @field:SerializedName("location_x")
    val locationX: Float = 0.0f,
    @field:SerializedName("location_y")
    val locaitonY: Float = 0.0f,
    @field:SerializedName("height")
    val height: Float = 0.0f,
    @field:SerializedName("width")
    val width: Float = 0.0f,
    @field:SerializedName("text")
    val text: String? = null,
    @field:SerializedName("url")
    val url: String? = null
)
