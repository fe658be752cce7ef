/*
 * Gson-mapped response that adds guidance users, video id strings and an Int has_more flag to the
 * BaseResponse fields.
 */
package com.ss.android.ugc.aweme.feed.api

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The lists default to empty but stay nullable, because JSON nulls can still be stored.
 */
data class FriendMoreVideoUserListResponse(
        @SerializedName("guidance_user_list")
        var users: List<User>? = ArrayList(),
        @SerializedName("video_list")
        var videoIds: List<String>? = ArrayList(),
        @SerializedName("has_more")
        var hasMore: Int = 0
) : BaseResponse()
