package com.ss.android.ugc.aweme.browserecord.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.profile.model.User

import java.io.Serializable

/**
 * 浏览记录数据实体
 */
data class BrowseItem (@SerializedName("user")
                       var user: User? = null, @SerializedName("source_type")

                       val sourceType: Int? = null, @SerializedName("source_label")

                       val sourceLabel: String? = null) : Serializable
