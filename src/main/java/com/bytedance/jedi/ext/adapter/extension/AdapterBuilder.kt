/*
 * The shared base class that keeps the view-type bindings which concrete builders register on
 * their adapters.
 */
package com.bytedance.jedi.ext.adapter.extension

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder

abstract class AdapterBuilder<T, BUILDER : AdapterBuilder<T, BUILDER, VH>,
        VH : MultiTypeViewHolder<T>> {
    /**
     * Each triple holds a holder factory, a predicate on position and item, and a hook on position
     * and RecyclerView. The field is lateinit, so it must be assigned before it is read.
     */
    lateinit var bindings: List<Triple<(ViewGroup) -> VH, (Int, Any?) -> Boolean, (Int, RecyclerView) -> Unit>>
}
