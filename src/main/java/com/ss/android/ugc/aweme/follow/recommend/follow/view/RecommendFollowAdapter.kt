/*
 * Binds RecommendFollowStruct items to rows in a single-type Jedi adapter. The owner,
 * RecommendFollowDiff for item comparison and the optional differ are all handed to the base
 * class.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.arch.ext.list.differ.e
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct
import com.ss.android.ugc.aweme.following.ui.view.HeaderModel

class RecommendFollowAdapter constructor(parent: LifecycleOwner, differ: e.b? = null) : JediBaseSingleTypeAdapter<RecommendFollowStruct>(parent,RecommendFollowDiff(),differ) {

    override fun onCreateViewHolder(parent: ViewGroup): JediViewHolder<out f, RecommendFollowStruct> {
        val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
        val redirectResult = PatchProxy.proxy(arrayOf(parent), this, patchRedirect, false, 109664)
        // A supported patch result is returned as the holder, so no RecommendFollowViewHolder is
        // built.
        if (redirectResult.isSupported) {
            return redirectResult.result as JediViewHolder<out f, RecommendFollowStruct>
        }
        // Each new holder wraps its own HeaderModel, created from the parent's context.
        return RecommendFollowViewHolder(HeaderModel(parent.context))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
