/*
 * Carries a VCD user's nickname, id, follower and following counts and avatar from snake_case
 * JSON; absent keys keep the empty, zero or null defaults.
 */
package com.ss.android.ugc.vcd

import com.google.gson.annotations.SerializedName

data class VcdUserStruct(
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("user_id") val uid: String = "",
    @SerializedName("follower_count") val followerCount: Int = 0,
    @SerializedName("following_count") val followingCount: Int = 0,
    @SerializedName("avatar") val avatarUrl: UrlStruct? = null
)
