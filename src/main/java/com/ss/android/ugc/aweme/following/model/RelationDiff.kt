/*
 * DiffUtil callback for a list mixing RelationTitle, RelationUser, JediAdapterKt and
 * RecommendContact rows. Both methods dispatch on the runtime types of the pair, and two rows of
 * different kinds never match. Users are identified by type plus uid, and their contents are
 * compared through User equality. Every other kind compares only its type, in both methods. Either
 * method can be short-circuited by a PatchProxy result.
 */
package com.ss.android.ugc.aweme.following.model

import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.friends.model.RecommendContact

class RelationDiff : DiffUtil.ItemCallback<Any>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val changeQuickRedirect = RelationDiff.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 109875)
        var same = true
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Titles match on type alone, so a title whose text changes but whose type stays the same
        // counts as the same item.
        if (oldItem is RelationTitle && newItem is RelationTitle) {
            if (oldItem.type == newItem.type) {
                return true
            }
            return false
        } else if (oldItem is RelationUser && newItem is RelationUser) {
            // Users are the same row when both type and uid match; order and requestId are
            // ignored.
            if (oldItem.type != newItem.type || oldItem.user.uid != newItem.user.uid) {
                same = false
            }
            return same
        } else if (oldItem is JediAdapterKt && newItem is JediAdapterKt) {
            if (oldItem.type == newItem.type) {
                return true
            }
            return false
        } else if (oldItem !is RecommendContact || newItem !is RecommendContact) {
            return false
        } else {
            if (oldItem.type != newItem.type) {
                same = false
            }
            return same
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val changeQuickRedirect = RelationDiff.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 109874)
        var same = true
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Title text is not compared, so a text change alone does not mark the row as changed.
        if (oldItem is RelationTitle && newItem is RelationTitle) {
            if (oldItem.type == newItem.type) {
                return true
            }
            return false
        } else if (oldItem is RelationUser && newItem is RelationUser) {
            // The whole User objects are compared with equals, not by uid, so a User that equals
            // reports as different makes an identified row count as changed.
            if (oldItem.type != newItem.type || oldItem.user != newItem.user) {
                same = false
            }
            return same
        } else if (oldItem is JediAdapterKt && newItem is JediAdapterKt) {
            if (oldItem.type == newItem.type) {
                return true
            }
            return false
        } else if (oldItem !is RecommendContact || newItem !is RecommendContact) {
            return false
        } else {
            if (oldItem.type != newItem.type) {
                same = false
            }
            return same
        }
    }
}
