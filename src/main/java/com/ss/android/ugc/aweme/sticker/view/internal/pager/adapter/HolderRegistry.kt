/*
 * Contract for pairing item-type predicates with factories that build sticker view holders.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.view.ViewGroup

interface HolderRegistry<T, VH : BaseStickerViewHolder<T>> {
    fun register(typeMatcher: (Int) -> Boolean, factory: (ViewGroup) -> VH)
}
