package com.bytedance.jedi.ext.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.internal.ChangeTracker
import com.bytedance.jedi.ext.adapter.internal.ProxyFlagList
import com.bytedance.jedi.ext.adapter.internal.ProxyHolderList
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRegistry
import java.util.Collections
import java.util.WeakHashMap

/**
 * The type registry of a jedi list: its rows are [JediViewHolder]s, bound with their payloads and
 * put back to created when recycled; when [lifecycleOwner] is destroyed, every row it made is
 * destroyed too, which ends the rows' subscriptions.
 */
class JediTypeRegistry<VH : JediViewHolder<out JediStore, *>>(lifecycleOwner: LifecycleOwner) : MultiTypeRegistry<VH>() {
    private val created = Collections.newSetFromMap(WeakHashMap<VH, Boolean>())

    @JvmField
    val proxies = Proxies()

    @JvmField
    val changeTracker = ChangeTracker()

    @JvmField
    val recycler = Recycler()

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) created.forEach { it.onParentDestroyed() }
        })
    }

    override fun createViewHolder(parent: android.view.ViewGroup, viewType: Int): VH =
            super.createViewHolder(parent, viewType).also { created += it }

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: VH, item: Any?, position: Int, payloads: MutableList<Any>?) =
            (holder as JediViewHolder<*, Any?>).bind(item, position, payloads ?: mutableListOf())

    class Proxies {
        @JvmField
        val flags = ProxyFlagList()

        @JvmField
        val holders = ProxyHolderList()
    }

    class Recycler {
        fun recycle(holder: JediViewHolder<*, *>) = holder.onRecycled()
    }
}
