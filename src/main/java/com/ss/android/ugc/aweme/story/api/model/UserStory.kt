package com.ss.android.ugc.aweme.story.api.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

/** One user's stories: the user, the story videos, how many there are and whether they were read. */
class UserStory {
    @SerializedName("user")
    @JvmField
    var user: User? = null

    @SerializedName("aweme_list")
    @JvmField
    var awemeList: List<Aweme>? = null

    @SerializedName("total_count")
    @JvmField
    var totalCount: Long = 0

    @SerializedName("read_flag")
    @JvmField
    var readFlag: Int = 0
}
