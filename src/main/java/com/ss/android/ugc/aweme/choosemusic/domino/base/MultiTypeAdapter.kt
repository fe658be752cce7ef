/*
 * Load-more recycler adapter base that also acts as a ViewHolderSource, pairing view holder type
 * VH with a registry M of that type.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.base

import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRegistry
import com.bytedance.jedi.ext.adapter.multitype.ViewHolderSource
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

abstract class MultiTypeAdapter<VH : MultiTypeViewHolder<*>, M : MultiTypeRegistry<VH>>
    : LoadMoreRecyclerViewAdapter(), ViewHolderSource<VH, M> {
    companion object
}
