/*
 * Reports where a video sits in its author's cached often-watch list: the shared title, the item
 * count and the zero-based index of the video. Every field has a default. getOftenWatchState
 * returns the all-default value when the video, its author uid or the cached entry is missing, or
 * when the cached list is empty.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class WatchProgress(val title: String = "", val totalItemCount: Int = 0,
                         val currentItemIndex: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 109496)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }
        if (this === other) return true

        if (other !is WatchProgress) return false

        if (title != other.title || totalItemCount != other.totalItemCount || currentItemIndex != other.currentItemIndex)
            return false
        return true
    }

    override fun hashCode(): Int {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 109495)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
        }
        // Expands to 961 * title.hashCode() + 31 * totalItemCount + currentItemIndex. For count 3
        // and index 1, that is 961 * title.hashCode() + 94.
        var result = title?.hashCode() ?: 0
        result = 31 * result + totalItemCount
        result = 31 * result + currentItemIndex
        return result
    }

    override fun toString(): String {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 109497)
            if (proxy.isSupported) {
                return proxy.result as String
            }
        }
        // The printed label is CurrentUserInfo rather than the class name, so logs show that text.
        return "CurrentUserInfo(title=$title, totalItemCount=$totalItemCount, currentItemIndex=$currentItemIndex)"
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
