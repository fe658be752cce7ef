/*
 * Sets up the profile's draft list at construction by pairing DraftListFetcher and
 * DraftItemFetcher with the shared converter. It also registers PublishStatusListener, so publish
 * and save events lead to reloads through fetchDrafts.
 */
package com.ss.android.ugc.aweme.profile.jedi.draft

import com.bytedance.jedi.model.cache.f
import com.bytedance.jedi.model.i.a.a_2
import com.bytedance.jedi.model.i.b
import com.ss.android.ugc.aweme.draft.model.DraftItem
import io.reactivex.Single
import io.reactivex.functions.Function

object DraftListRepository : b() {
    @JvmField
    val converter = DraftListConverter
    internal val itemFetcher = DraftItemFetcher()
    private val listFetcher = DraftListFetcher()

    init {
        a_2.a(this, com.bytedance.jedi.model.c.b.a(listFetcher), com.bytedance.jedi.model.c.b.a(converter))
        // A single updated draft replaces the one with the same id, or is prepended; the list stays newest first.
        a(com.bytedance.jedi.model.c.b.a(itemFetcher), com.bytedance.jedi.model.c.b.a(converter),
                com.bytedance.jedi.model.h.a.b.a { newV: DraftItem, curV: List<DraftItem> ->
            val index = curV.indexOfFirst { it.draftId() == newV.draftId() }.let {
                // indexOfFirst gives -1 when no id matches, and mapping that to null selects the
                // prepend branch. Example: list [a at time 5, b at time 3] plus b at time 8
                // becomes [b at 8, a at 5] after the sort.
                if (it >= 0) it else null
            }
            (index?.let { curV.toMutableList().apply { set(it, newV) } }
                    ?: mutableListOf(newV).apply { addAll(curV) })
                    .sortedWith(Comparator { o1, o2 -> compareValues(o2.time, o1.time) })
        })
        // Object initialization runs once, so this registration happens once per process.
        PublishStatusListener.register()
    }

    fun fetchDrafts(): Single<List<DraftItem>> {
        // Single.fromObservable fails if the Observable completes with no item or emits more than
        // one.
        return listFetcher.request(Unit).let { Single.fromObservable(it) }
    }

    fun refresh() {
        converter.c()
    }

    // Returns the cached draft list, or an empty list when nothing is cached.
    object DraftListExtractor : Function<f<*>, List<DraftItem>> {
        override fun apply(f: f<*>): List<DraftItem> {
            return f.a() as List<DraftItem>? ?: emptyList()
        }
    }
}
