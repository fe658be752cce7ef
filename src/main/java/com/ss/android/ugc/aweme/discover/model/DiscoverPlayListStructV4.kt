package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

/** One playlist cell of the discover page: its title, its videos and the users related to it. */
data class DiscoverPlayListStructV4(
    @SerializedName("title") val title: String?,
    @SerializedName("aweme_list") val awemeList: List<Aweme>?,
    @SerializedName("related_users") val relatedUsers: List<User>?
)
