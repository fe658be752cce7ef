/*
 * Keeps two stores of factories that build view holders from a parent ViewGroup: one keyed by an
 * int in a sparse array, one paired with int predicates.
 */
package com.ss.android.ugc.aweme.im.sdk.arch

import android.util.SparseArray
import android.view.ViewGroup
import com.ss.android.ugc.aweme.im.sdk.arch.viewholder.MultiTypeViewHolder

class ViewHolderRegistry<VH : MultiTypeViewHolder<*>> {
    private val viewHolderFactories = SparseArray<(ViewGroup) -> VH>()

    private val pairs = mutableListOf<Pair<(ViewGroup) -> VH, (Int) -> Boolean>>()
}
