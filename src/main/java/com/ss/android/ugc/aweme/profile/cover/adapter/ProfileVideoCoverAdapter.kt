/*
 * Shows a list of VideoCover entries in a RecyclerView as ProfileVideoCoverViewHolder rows,
 * through JediBaseSingleTypeAdapter. It passes VideoCoverDiffer to the base class so list updates
 * are compared by video id. Each override asks PatchProxy first and returns the patched result
 * when one is supported. Otherwise it uses its own logic.
 */
package com.ss.android.ugc.aweme.profile.cover.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.arch.ext.list.differ.e
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.profile.cover.viewholder.ProfileVideoCoverViewHolder
import com.ss.android.ugc.aweme.profile.model.VideoCover

class ProfileVideoCoverAdapter(
    owner: LifecycleOwner,
    differ: e.b? = null
) : JediBaseSingleTypeAdapter<VideoCover>(owner, VideoCoverDiffer(), differ) {
    /**
     * Items match on videoId only. Two VideoCover objects with the same videoId count as one item
     * even if every other field differs.
     */
    class VideoCoverDiffer : DiffUtil.ItemCallback<VideoCover>() {
        override fun areItemsTheSame(old: VideoCover, new: VideoCover): Boolean {
            val result = PatchProxy.proxy(
                arrayOf<Any>(old, new),
                this,
                changeQuickRedirect,
                false,
                155888
            )
            return if (result.isSupported) {
                result.result as Boolean
            } else old.videoId == new.videoId

        }

        override fun areContentsTheSame(old: VideoCover, new: VideoCover): Boolean {
            val result = PatchProxy.proxy(
                arrayOf<Any>(old, new),
                this,
                changeQuickRedirect,
                false,
                155889
            )
            return if (result.isSupported) {
                // Contents use the same videoId test as identity. An entry whose videoId is
                // unchanged is therefore reported as unchanged and is not rebound on a list
                // update.
                result.result as Boolean
            } else old.videoId == new.videoId

        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun createViewHolder(group: ViewGroup): JediViewHolder<out f, VideoCover> {
        val result = PatchProxy.proxy(
            arrayOf<Any>(group),
            this,
            changeQuickRedirect,
            false,
            155890
        )
        return if (result.isSupported) {
            result.result as JediViewHolder<out f, VideoCover>
        } else {
            // With one view type, each unpatched row is a new ProfileVideoCoverViewHolder created
            // for the given parent group.
            ProfileVideoCoverViewHolder(group)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
