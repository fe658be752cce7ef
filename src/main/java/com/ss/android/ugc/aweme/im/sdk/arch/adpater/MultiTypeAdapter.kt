/*
 * Abstract RecyclerView adapter whose view holders are MultiTypeViewHolder subtypes.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.im.sdk.arch.ViewHolderRegistry
import com.ss.android.ugc.aweme.im.sdk.arch.viewholder.MultiTypeViewHolder

abstract class MultiTypeAdapter<VH : MultiTypeViewHolder<*>> : RecyclerView.Adapter<VH>() {
    /**
     * Each adapter instance owns a separate registry, so holder factories are not shared between
     * adapters.
     */
    private val viewHolderRegistry: ViewHolderRegistry<VH> = ViewHolderRegistry()
}
