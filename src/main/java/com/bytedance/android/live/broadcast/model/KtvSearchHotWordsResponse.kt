/*
 * Gson model for a hot-words search response that maps the JSON "hots" array onto hotWords and
 * compares instances by that list's contents.
 */
package com.bytedance.android.live.broadcast.model

import com.google.gson.annotations.SerializedName

class KtvSearchHotWordsResponse {
    @SerializedName("hots")
    var hotWords: List<HotWordModel>? = null
    override fun equals(other: Any?): Boolean {
        // The identity check short-circuits first; otherwise two responses are equal when their
        // lists are equal or both are null.
        return if (this === other) true else other is KtvSearchHotWordsResponse && hotWords == other.hotWords
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, so two responses without hot words still hash alike, as equals
        // requires.
        return hotWords?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "KtvSearchHotWordsResponse(hotWords=$hotWords)"
    }
}
