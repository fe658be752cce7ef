/*
 * Resolves item types to view types and caches the matching holder factories. Creators form an
 * ordered list that ends with a catch-all. register inserts ahead of it, and resolveViewType takes
 * the first creator whose matcher accepts the type.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.util.SparseArray
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StickerHolderRegistry<T, VH : BaseStickerViewHolder<T>> : HolderRegistry<T, VH> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Filled lazily, so a factory appears here only after resolveViewType has returned its view
     * type.
     */
    internal val holderFactories = SparseArray<(ViewGroup) -> VH>()
    /**
     * Incremented once per creator: the fallback gets 11513600, the first registered creator
     * 11513601, and the next 11513602.
     */
    private var registrationCounter: Int = 11513600

    // The last creator matches every type and serves as the fallback; registered creators are inserted before it.
    private val creators = mutableListOf(
        HolderCreator<VH>(
            factory = { HeaderModel(it) as VH },
            typeMatcher = { true },
            viewType = registrationCounter++
        )
    )

    fun resolveViewType(type: Int): Int {
        // An installed patch can supply the result, which skips the creator lookup.
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(type), this, changeQuickRedirect, false, 187846)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Int
        }
        // Earlier registrations win over later ones, and the fallback is reached only when nothing
        // registered matches.
        val creator = creators.firstOrNull { it.typeMatcher(type) }
        if (creator != null) {
            val factory = creator.factory
            val viewType = creator.viewType
            // Only the first resolution stores the factory, and later calls that map to the same
            // view type reuse it.
            if (holderFactories.get(viewType) == null) {
                holderFactories.put(viewType, factory)
            }
            return viewType
        }
        throw IllegalArgumentException("no factory is registered for this item type")
    }

    override fun register(typeMatcher: (Int) -> Boolean, factory: (ViewGroup) -> VH) {
        if (PatchProxy.proxy(arrayOf(typeMatcher, factory), this, changeQuickRedirect, false, 187845).isSupported) return
        // Inserting at size - 1 keeps the fallback last, so registering A and then B yields A, B,
        // fallback.
        creators.add(
            creators.size - 1,
            HolderCreator(
                factory = factory,
                typeMatcher = typeMatcher,
                viewType = registrationCounter++
            )
        )
    }

    internal data class HolderCreator<VH>(
        val factory: (ViewGroup) -> VH,
        val typeMatcher: (Int) -> Boolean,
        val viewType: Int
    ) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
