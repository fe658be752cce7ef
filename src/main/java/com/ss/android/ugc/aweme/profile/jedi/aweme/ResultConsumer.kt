/*
 * Rebuilds the list state from the first fetch result's awemes and writes those awemes into the
 * model's current paging object. For list type 0 it also caches a trimmed copy, then applies the
 * new list through ListStateUpdater.
 */
package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.functions.Consumer

/**
 * Replaces the awemes in the list state with the first fetched page.
 */
class ResultConsumer(private val model: JediAwemeListViewModel) : Consumer<List<Pair<Int, List<Aweme>?>>> {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var applyResultRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("NAME_SHADOWING")
    override fun accept(o: List<Pair<Int, List<Aweme>?>>) {
        if (PatchProxy.proxy(arrayOf(o), this, quickRedirect, false, 156573).isSupported) {
            return
        }
        // Only the first pair is read, and its Int is ignored. The list must not be empty, and a
        // null aweme list leaves the state unchanged.
        val (_, items) = o.first()
        items ?: return
        model.withState { state ->
            if (PatchProxy.proxy(arrayOf(state), this, applyResultRedirect,
                            false, 156572).isSupported) {
                return@withState
            }
            // Non-Aweme entries keep their order and the new awemes follow them, so [draft, a1,
            // a2] with [b1] becomes [draft, b1].
            val merged = state.listState.list.filterNot { it is Aweme } + items

            val paging = model.currentFeedItemList().also {
                it.items = items
            }

            if (state.profileListType == 0) {
                val clone = paging.clone()
                // With 35 fetched awemes, the first 20 are cached under userId while paging keeps
                // all 35.
                clone.items = clone.items.take(20)
                RequestIdManager.cacheFeedItemList(clone, state.userId)
            }
            model
                    .setState(ListStateUpdater(merged))
        }
    }
}
