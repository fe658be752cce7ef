package com.ss.android.ugc.aweme.follow.oftenwatch

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.feed.model.Aweme

/** One item of an often-watched user's list, and whether it is still unread. */
class OftenWatchAweme(
    @SerializedName("aweme") val aweme: Aweme,
    @SerializedName("unread") var unread: Boolean = true
)
