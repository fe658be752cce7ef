package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName

/** A word of the hot-search list and how hot it is. */
class HotSearchInfo {
    @SerializedName("word")
    @JvmField
    var word: String? = null

    @SerializedName("hot_value")
    @JvmField
    var hotValue: Long = 0
}
