/*
 * Carries one user's often-watch fetch result: the item list, a shared title, the text for the
 * empty-user placeholder and log_pb data, each mapped from JSON through Gson's SerializedName.
 * equals, hashCode and toString are written out over these four fields. Each of them first defers
 * to PatchProxy when patchRedirect is set.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean

data class OftenWatchUserAwemeResponse (@SerializedName("data")
                                        var awemeList: MutableList<OftenWatchAweme>,
                                        @SerializedName("title")
                                        var title: String,
                                        @SerializedName("empty_title")
                                        var emptyTitle: String,
                                        @SerializedName("log_pb")
                                        var logPb: LogPbBean?
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 109536)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }
        if (this === other) return true

        if (other !is OftenWatchUserAwemeResponse) return false

        // Fields inherited from BaseResponse take no part in equality.
        if (awemeList != other.awemeList || title != other.title || emptyTitle != other.emptyTitle || logPb != other.logPb)
            return false
        return true
    }

    override fun hashCode(): Int {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 109535)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
        }
        // A standard 31-multiplier fold. Because awemeList is mutable, a response's hash changes
        // after items are merged into it.
        var result = awemeList?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (emptyTitle?.hashCode() ?: 0)
        result = 31 * result + (logPb?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 109537)
            if (proxy.isSupported) {
                return proxy.result as String
            }
        }
        // Prints every item in awemeList, so the output grows with the list.
        return "OftenWatchUserAwemeResponse(awemeList=$awemeList, title=$title, emptyTitle=$emptyTitle, logPb=$logPb)"
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
