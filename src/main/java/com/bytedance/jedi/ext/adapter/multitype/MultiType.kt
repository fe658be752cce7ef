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

    /** A bind with the partial-change [payloads] (null or empty: a full bind); by default a full bind. */
    open fun bindItemPayloads(item: T, position: Int, payloads: MutableList<Any>?) = bindItem(item, position)
}

/** Where an adapter registers its view types, each with the factory of its holders. */
interface TypeRegistrar<VH> {
    fun register(viewType: Int, factory: (ViewGroup) -> VH)

    /** Registers a type for the positions [matcher] accepts; it gets the next free view type. */
    fun register(matcher: (Int) -> Boolean, factory: (ViewGroup) -> VH)

    /** As above; [onBind] also gets the position and the list each time a row of the type is bound. */
    fun register(matcher: (Int) -> Boolean, onBind: (Int, RecyclerView) -> Unit, factory: (ViewGroup) -> VH)
}

/**
 * Keeps the registered view types: a position's type is the first matcher that accepts it (in
 * registration order), else 0; holders come from the type's factory.
 */
open class MultiTypeRegistry<VH : MultiTypeViewHolder<*>> : TypeRegistrar<VH> {
    private val factories = SparseArray<(ViewGroup) -> VH>()
    private val matchers = ArrayList<Pair<(Int) -> Boolean, Int>>()
    private val onBinds = SparseArray<(Int, RecyclerView) -> Unit>()
    private var recyclerView: RecyclerView? = null

    override fun register(viewType: Int, factory: (ViewGroup) -> VH) = factories.put(viewType, factory)

    override fun register(matcher: (Int) -> Boolean, factory: (ViewGroup) -> VH) {
        val viewType = MATCHED_TYPES + matchers.size
        matchers += matcher to viewType
        register(viewType, factory)
    }

    override fun register(matcher: (Int) -> Boolean, onBind: (Int, RecyclerView) -> Unit, factory: (ViewGroup) -> VH) {
        register(matcher, factory)
        onBinds.put(MATCHED_TYPES + matchers.size - 1, onBind)
    }

    fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) this.recyclerView = null
    }

    /** Tells the type's onBind (if any) that the row at [position] was bound in the attached list. */
    fun notifyBound(holder: VH, position: Int) {
        val list = recyclerView ?: return
        onBinds[holder.itemViewType]?.invoke(position, list)
    }

    fun getItemViewType(position: Int): Int = matchers.firstOrNull { it.first(position) }?.second ?: 0

    open fun createViewHolder(parent: ViewGroup, viewType: Int): VH =
            (factories[viewType] ?: throw IllegalStateException("no holder registered for view type $viewType"))
                    .invoke(parent)

    @Suppress("UNCHECKED_CAST")
    open fun <H : VH, I> bindViewHolder(holder: H, item: I, position: Int, payloads: MutableList<Any>?) =
            (holder as MultiTypeViewHolder<Any?>).bindItemPayloads(item, position, payloads)

    private companion object {
        const val MATCHED_TYPES = 1 shl 20
    }
}

/** An adapter whose view types and holders come from [registry]. */
interface ViewHolderSource<VH, M> {
    /** Implementers give one of the two forms; each default hands on to the other. */
    val registry: M
        get() = getTypeRegistry()

    fun getTypeRegistry(): M = registry
}

/** A list adapter that leaves its view types, holders and binding to a [MultiTypeRegistry]. */
abstract class MultiTypeRawAdapter<VH : MultiTypeViewHolder<*>, M : MultiTypeRegistry<VH>> :
        RecyclerView.Adapter<VH>(), ViewHolderSource<VH, M> {

    private var pending: M? = null

    /**
     * Lets the adapter register its view types in [registry] (registerViewHolders), before the
     * first row is asked for: by then the subclass is fully built.
     */
    fun attachRegistry(registry: M) {
        pending = registry
    }

    private fun types(): M {
        pending?.let {
            pending = null
            registerViewHolders(it)
        }
        return registry
    }

    protected open fun registerViewHolders(registry: TypeRegistrar<VH>) {}

    abstract fun getItem(position: Int, flag: Boolean): Any?

    override fun getItemViewType(position: Int) = types().getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = types().createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        types().bindViewHolder(holder, getItem(position, false), position, payloads)
        registry.notifyBound(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = registry.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = registry.onDetachedFromRecyclerView(recyclerView)
}

/** Reports a differ's list changes to an adapter, position for position. */
class FixedListUpdateCallback(adapter: RecyclerView.Adapter<*>) : ListUpdateCallback by AdapterListUpdateCallback(adapter)

/** The part of a multi-type adapter that gives its view types and makes, binds and recycles its rows. */
interface c {
    fun getItemViewType(position: Int): Int

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?, position: Int, payloads: MutableList<Any>)

    fun onViewRecycled(holder: RecyclerView.ViewHolder)
}
