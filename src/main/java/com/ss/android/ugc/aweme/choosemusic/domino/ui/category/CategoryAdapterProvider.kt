/*
 * Builds the RecyclerView adapter for the category list. The adapter is a JediAdapter tied to the
 * owning fragment, compares items with MusicCollectionDiffer and is configured by
 * CategoryListConfigurer. The configurer receives this provider, so code further down can climb
 * back through parent to CategoryRecyclerInitializer for its fragment and list view model.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.ext.jedi.recyclerview.JediAdapter
import com.bytedance.domino.support.v7.recyclerview.RecyclerViewBinder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.choosemusic.adapter.MusicCollectionDiffer

/**
 * Creates the category list adapter bound to the fragment.
 */
class CategoryAdapterProvider(internal val parent: CategoryRecyclerInitializer,
                              private val recyclerView: RecyclerViewBinder<*>) : (() -> RecyclerView.Adapter<*>) {
    override fun invoke(): RecyclerView.Adapter<*> = PatchProxy.proxy(arrayOf<Any?>(), this,
            changeQuickRedirect, false, 61909).run { if (isSupported) return@run result as RecyclerView.Adapter<*>; recyclerView.JediAdapter(
        parent.fragment,
        MusicCollectionDiffer(),
        null,
        CategoryListConfigurer(this@CategoryAdapterProvider)) }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
