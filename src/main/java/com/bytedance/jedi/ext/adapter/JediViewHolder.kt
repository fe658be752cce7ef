package com.bytedance.jedi.ext.adapter

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder

/**
 * A list row that is a [JediView] with its own lifecycle: it is resumed while an item is bound and
 * falls back to created when the row is recycled, so its subscriptions deliver only to a bound
 * row. [R] is the receiver its callbacks get (usually the holder itself).
 */
abstract class JediViewHolder<R : JediStore, ITEM>(itemView: View) : MultiTypeViewHolder<ITEM>(itemView),
        JediView, LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    private var boundItem: Any? = null

    override val lifecycle: Lifecycle
        get() = registry

    /** The adapter position of the bound item. */
    var itemPosition: Int = RecyclerView.NO_POSITION
        private set

    @Suppress("UNCHECKED_CAST")
    fun getItem(): ITEM = boundItem as ITEM

    /** Called by the adapter for each bind; [payloads] are the partial-change payloads, if any. */
    fun bind(item: ITEM, position: Int, payloads: MutableList<Any>) {
        boundItem = item
        itemPosition = position
        registry.currentState = Lifecycle.State.RESUMED
        bindPayloads(payloads)
    }

    open fun bindPayloads(payloads: MutableList<Any>) {}

    override fun bindItem(item: ITEM, position: Int) = bind(item, position, mutableListOf())

    /** Called when the list's lifecycle owner is destroyed: the row's subscriptions end. */
    fun onParentDestroyed() {
        registry.currentState = Lifecycle.State.DESTROYED
    }

    /** Called by the adapter when the row is recycled. */
    open fun onRecycled() {
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            registry.currentState = Lifecycle.State.CREATED
        }
    }
}

object DefaultFactories {
    /** Simple rows keep no view models of their own; asking gives a stateless placeholder one. */
    @JvmField
    val viewModelFactory: ViewModelProvider.Factory = Factory()
}
