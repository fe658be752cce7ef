package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName

/**
 * A trending word of the discover page's head. [selected] marks the word picked in the new-style
 * head; it is the view's own state, not the server's.
 */
class GuideSearchWord {
    @SerializedName("word")
    @JvmField
    var word: String? = null

    @Transient
    @JvmField
    var selected: Boolean = false
}
