/*
 * Shows sort options as equal-width cells across the screen. Each created view is inflated from
 * the sort item layout, its width is set to the screen width divided by differ.count(), and a
 * StoreSortHolder binds it with the click callback. Options are diffed with StoreSortDiffer.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.UIUtils
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.commerce.sdk.store.holder.StoreSortHolder
import com.ss.android.ugc.aweme.commerce.sdk.store.repository.model.StoreSortOption

class StoreSortAdapter(
    parent: LifecycleOwner,
    private val onItemClick: (StoreSortOption) -> Unit
) : JediBaseSingleTypeAdapter<StoreSortOption>(parent, StoreSortDiffer()) {

    @Suppress("UNCHECKED_CAST")
    public override fun onCreateViewHolder(parent: ViewGroup): JediViewHolder<out f, StoreSortOption> {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent), this, changeQuickRedirect, false, 70110)
        if (result.isSupported) {
            return result.result as JediViewHolder<out f, StoreSortOption>
        }
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without attaching it, so layoutParams below is non-null.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.store_sort_item_layout, parent, false)
        val layoutParams = view.layoutParams
        // Integer division at creation time: a 1080 px screen with count() of 4 gives 270 px per
        // cell. The count must be non-zero, and holders made earlier keep their old width.
        layoutParams.width = UIUtils.getScreenWidth(parent.context) / differ.count()

        // Reassigning the params applies the new width to the view.
        view.layoutParams = layoutParams

        return StoreSortHolder(view, onItemClick)
    }

    companion object {
        // Hot-fix hook, set by Robust when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
