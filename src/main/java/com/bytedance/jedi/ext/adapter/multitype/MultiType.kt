package com.bytedance.jedi.ext.adapter.multitype

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/** A row of a multi-type list, bound by its registry with the item at its position. */
abstract class MultiTypeViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: T, position: Int)
}

/** Where an adapter registers its view types, each with the factory of its holders. */
interface TypeRegistrar<VH> {
    fun register(viewType: Int, factory: (ViewGroup) -> VH)

    /** Registers a type for the positions [matcher] accepts; it gets the next free view type. */
    fun register(matcher: (Int) -> Boolean, factory: (ViewGroup) -> VH)
}

/**
 * Keeps the registered view types: a position's type is the first matcher that accepts it (in
 * registration order), else 0; holders come from the type's factory.
 */
open class MultiTypeRegistry<VH : MultiTypeViewHolder<*>> : TypeRegistrar<VH> {
    private val factories = SparseArray<(ViewGroup) -> VH>()
    private val matchers = ArrayList<Pair<(Int) -> Boolean, Int>>()

    override fun register(viewType: Int, factory: (ViewGroup) -> VH) = factories.put(viewType, factory)

    override fun register(matcher: (Int) -> Boolean, factory: (ViewGroup) -> VH) {
        val viewType = MATCHED_TYPES + matchers.size
        matchers += matcher to viewType
        register(viewType, factory)
    }

    fun getItemViewType(position: Int): Int = matchers.firstOrNull { it.first(position) }?.second ?: 0

    open fun createViewHolder(parent: ViewGroup, viewType: Int): VH =
            (factories[viewType] ?: throw IllegalStateException("no holder registered for view type $viewType"))
                    .invoke(parent)

    @Suppress("UNCHECKED_CAST")
    open fun bindViewHolder(holder: VH, item: Any?, position: Int, payloads: MutableList<Any>?) =
            (holder as MultiTypeViewHolder<Any?>).bindItem(item, position)

    private companion object {
        const val MATCHED_TYPES = 1 shl 20
    }
}

/** An adapter whose view types and holders come from [registry]. */
interface ViewHolderSource<VH, M> {
    val registry: M
}

/** A list adapter that leaves its view types, holders and binding to a [MultiTypeRegistry]. */
abstract class MultiTypeRawAdapter<VH : MultiTypeViewHolder<*>, M : MultiTypeRegistry<VH>> :
        RecyclerView.Adapter<VH>(), ViewHolderSource<VH, M> {

    /** Lets the adapter register its view types in [registry]. */
    fun attachRegistry(registry: M) = registerViewHolders(registry)

    protected open fun registerViewHolders(registry: TypeRegistrar<VH>) {}

    abstract fun getItem(position: Int, flag: Boolean): Any?

    override fun getItemViewType(position: Int) = registry.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = registry.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) =
            registry.bindViewHolder(holder, getItem(position, false), position, payloads)
}

/** Reports a differ's list changes to an adapter, position for position. */
class FixedListUpdateCallback(adapter: RecyclerView.Adapter<*>) : ListUpdateCallback by AdapterListUpdateCallback(adapter)
