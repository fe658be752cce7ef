/*
 * Tells DiffUtil how to match RecommendFollowStruct items between list versions, using the user id
 * for both the identity check and the content check.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct

class RecommendFollowDiff : DiffUtil.ItemCallback<RecommendFollowStruct>() {
    override fun areItemsTheSame(oldItem: RecommendFollowStruct, newItem: RecommendFollowStruct): Boolean {
        val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
        val redirectResult = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, patchRedirect, false, 109665)
        if (redirectResult.isSupported) {
            return redirectResult.result as Boolean
        }
        // TextUtils.equals treats two null ids as equal and a single null as different.
        return TextUtils.equals(oldItem.userId, newItem.userId)
    }

    override fun areContentsTheSame(oldItem: RecommendFollowStruct, newItem: RecommendFollowStruct): Boolean {
        val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
        val redirectResult = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, patchRedirect, false, 109666)
        if (redirectResult.isSupported) {
            return redirectResult.result as Boolean
        }
        // Contents count as unchanged whenever the ids match, so a new user object or item list
        // under the same id does not by itself make this callback report a change.
        return TextUtils.equals(oldItem.userId, newItem.userId)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
