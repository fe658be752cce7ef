/*
 * Shows a list of UrlModel image covers in a RecyclerView as ProfileImageCoverViewHolder rows,
 * through JediBaseSingleTypeAdapter. CoverDiffer is handed to the base class so list updates can
 * be compared item by item. Every override first asks PatchProxy for a patched result and returns
 * it when isSupported is true. Otherwise it runs its own body.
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
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.cover.viewholder.ProfileImageCoverViewHolder

class ProfileImageCoverAdapter(
    owner: LifecycleOwner,
    differ: e.b? = null
): JediBaseSingleTypeAdapter<UrlModel>(owner, CoverDiffer(), differ) {
    /**
     * Both callbacks reduce to UrlModel.equals. A model that fails that test is treated as a
     * removed item plus an inserted one, never as an in-place change.
     */
    class CoverDiffer : DiffUtil.ItemCallback<UrlModel>() {
        override fun areItemsTheSame(old: UrlModel, new: UrlModel): Boolean {
            val result = PatchProxy.proxy(
                arrayOf<Any>(old, new),
                this,
                changeQuickRedirect,
                false,
                155886
            )
            return if (result.isSupported) {
                result.result as Boolean
            } else old == new

        }

        override fun areContentsTheSame(old: UrlModel, new: UrlModel): Boolean {
            val result = PatchProxy.proxy(
                arrayOf<Any>(old, new),
                this,
                changeQuickRedirect,
                false,
                155885
            )
            // DiffUtil asks about contents only after areItemsTheSame returned true. With the same
            // equality test here, this returns true whenever DiffUtil reaches it unpatched.
            return if (result.isSupported) {
                result.result as Boolean
            } else old == new

        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun createViewHolder(group: ViewGroup): JediViewHolder<out f, UrlModel> {
        val result = PatchProxy.proxy(
            arrayOf<Any>(group),
            this,
            changeQuickRedirect,
            false,
            155887
        )
        return if (result.isSupported) {
            result.result as JediViewHolder<out f, UrlModel>
        } else {
            // There is a single view type, so every unpatched row gets a new
            // ProfileImageCoverViewHolder built for the given parent group.
            ProfileImageCoverViewHolder(group)
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
