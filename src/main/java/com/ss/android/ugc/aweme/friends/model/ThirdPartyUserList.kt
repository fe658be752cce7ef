/*
 * A BaseResponse holding one page of users plus next_cursor, has_more and log_pb values.
 */
package com.ss.android.ugc.aweme.friends.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.profile.model.User

/**
 * JvmField exposes each property as a public Java field, and only cursor and hasMore can be
 * reassigned.
 */
class ThirdPartyUserList(
        @SerializedName("next_cursor")
        @JvmField
        var cursor: Int,
        @SerializedName("has_more")
        @JvmField
        var hasMore: Boolean,
        @SerializedName("user_list")
        @JvmField
        val userList: List<User>?,
    @SerializedName("log_pb")
    @JvmField
    val logPb: LogPbBean) : BaseResponse()
