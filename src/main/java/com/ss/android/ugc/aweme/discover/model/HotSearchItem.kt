package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A hot-spot word; [parentWord] is the word it belongs under, if any. */
class HotSearchItem(
    @SerializedName("word") @JvmField var word: String? = null,
    @SerializedName("parent_word") @JvmField var parentWord: HotSearchItem? = null
) : Serializable
