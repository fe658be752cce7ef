package com.bytedance.jedi.ext.adapter

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.ListDiffer

/**
 * This adapter provides some building blocks for Jedi.
 * Use ListDiffer to handle input list
 */

abstract class JediMultiTypeAdapter<T : Any> (
    parent: LifecycleOwner,
    context: DifferContext?,
    config: DifferConfig<T>
) : DiffableRawAdapter<T, JediViewHolder<out JediStore, T>, JediTypeRegistry<JediViewHolder<out JediStore, T>>>(context, config) {
    @JvmField
    val lifecycleOwner = parent
    /**
     * The registry is attached while the object is being built, so the registry getter is never
     * empty.
     */
    @JvmField
    val jediRegistry = JediTypeRegistry<JediViewHolder<out JediStore, T>>(lifecycleOwner).also { attachRegistry(it) }
    final override val registry
        get() = jediRegistry

    /**
     * This differ uses JediListUpdateCallback, which keeps the registry's flags and proxies
     * aligned; the parent's differ is left unused.
     */
    private val asyncDiffer: ListDiffer<T> = ListDiffer(JediListUpdateCallback(this), config, context)
    final override val differ: ListDiffer<T>
        get() = asyncDiffer

    /** The item at [position] of the list last committed, or null past its end; no load is triggered. */
    fun getItemAt(position: Int): T? = differ.currentList.getOrNull(position)

    /**
     * Recycled holders go back to the registry's recycler so it can reuse or release them.
     */
    override fun onViewRecycled(holder: JediViewHolder<out JediStore, T>) {
        jediRegistry.recycler.recycle(holder)
    }
}
