/*
 * Serves the rows of a jedi list, all of them JediViewHolders. Each row made through
 * createViewHolder is remembered weakly. When lifecycleOwner reaches ON_DESTROY, every remembered
 * row still reachable gets onParentDestroyed. Binds are cast to JediViewHolder.bind with a
 * non-null payload list. JediAdapterDelegate forwards the RecyclerView adapter calls into the
 * registry and sends recycled jedi rows through Recycler to onRecycled.
 */
package com.bytedance.jedi.ext.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.internal.ChangeTracker
import com.bytedance.jedi.ext.adapter.internal.ProxyFlagList
import com.bytedance.jedi.ext.adapter.internal.ProxyHolderList
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRegistry
import com.bytedance.jedi.ext.adapter.multitype.c
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.WeakHashMap

/**
 * The type registry of a jedi list: its rows are [JediViewHolder]s, bound with their payloads and
 * put back to created when recycled; when [lifecycleOwner] is destroyed, every row it made is
 * destroyed too, which ends the rows' subscriptions.
 */
open class JediTypeRegistry<VH : JediViewHolder<out JediStore, *>>(private val lifecycleOwner: LifecycleOwner) : MultiTypeRegistry<VH>() {
    /**
     * Weak keys let rows the RecyclerView has dropped be collected instead of being held until the
     * owner is destroyed.
     */
    private val created = Collections.newSetFromMap(WeakHashMap<VH, Boolean>())

    @JvmField
    val proxies = Proxies()

    @JvmField
    val changeTracker = ChangeTracker()

    @JvmField
    val recycler = Recycler()

    init {
        // Registered once at construction; the observer stays for the registry's life.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) created.forEach { it.onParentDestroyed() }
        })
    }

    override fun createViewHolder(parent: android.view.ViewGroup, viewType: Int): VH =
            super.createViewHolder(parent, viewType).also {
                // The row is remembered before ViewModelHosts sees it.
                created += it
                ViewModelHosts.onRowCreated(it, lifecycleOwner)
            }

    /**
     * Null payloads become a fresh empty list, because bind takes a non-null MutableList.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <H : VH, I> bindViewHolder(holder: H, item: I, position: Int, payloads: MutableList<Any>?) =
            (holder as JediViewHolder<*, Any?>).bind(item, position, payloads ?: mutableListOf())

    class Proxies {
        @JvmField
        val flags = ProxyFlagList()

        @JvmField
        val holders = ProxyHolderList()
    }

    class Recycler {
        /**
         * onRecycled moves a row that is at least CREATED back to CREATED, so its subscriptions
         * stop delivering.
         */
        fun recycle(holder: JediViewHolder<*, *>) = holder.onRecycled()
    }
}

/** The jedi rows of a multi-type adapter (its multitype.c delegate): a [JediTypeRegistry]. */
class JediAdapterDelegate<VH : JediViewHolder<out JediStore, *>>(lifecycleOwner: LifecycleOwner) : JediTypeRegistry<VH>(lifecycleOwner), c {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?, position: Int, payloads: MutableList<Any>) =
            bindViewHolder(holder as VH, item, position, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Holders of other types are left as they are.
        if (holder is JediViewHolder<*, *>) recycler.recycle(holder)
    }
}

typealias f<VH> = JediAdapterDelegate<VH>
