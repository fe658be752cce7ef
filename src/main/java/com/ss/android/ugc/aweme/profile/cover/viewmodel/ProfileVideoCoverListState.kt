/*
 * Holds the video cover picker's state, which is the selected VideoCover (null when none) and the
 * list state of the available covers, starting from a ListState built on a new r. equals, hashCode
 * and toString are written out by hand. Each one checks the proxy first and then uses both fields.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.r
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.VideoCover

data class ProfileVideoCoverListState(
    val selectedVideoCover: VideoCover? = null,
    val coverListState: ListState<VideoCover, r> = ListState(r())
) : ab {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 155967)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // Equal when it is the same instance or when both fields match by ==, which agrees with
        // hashCode over the same two fields.
        return this === other || (other is ProfileVideoCoverListState && selectedVideoCover == other.selectedVideoCover && coverListState == other.coverListState)
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 155966)
        if (patchResult.isSupported) {
            return (patchResult.result as Int)
        }
        // A null selection counts as 0, so the hash is then 31 times the list state's hash.
        var result = selectedVideoCover?.hashCode() ?: 0
        result = result * 31 + (coverListState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 155969)
        if (result.isSupported) {
            return (result.result as String)
        }
        return "ProfileVideoCoverListState(selectedVideoCover=$selectedVideoCover, coverListState=$coverListState)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
