package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName

/** One entry of a wide-search answer. */
class WideSearch {
    @SerializedName("word")
    @JvmField
    var word: String? = null
}
