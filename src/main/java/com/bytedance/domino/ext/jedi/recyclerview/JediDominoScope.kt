package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.domino.binding.Bindable
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.ext.adapter.HolderKey
import com.bytedance.jedi.ext.adapter.JediViewHolder
import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

/**
 * Per-item scope that routes parent lookups to the wrapped layout and caches view-model delegates
 * per holder.
 */
internal class JediDominoScope(private val actualScope: LayoutDsl<*>) : ItemScope {
    /**
     * Weak keys let entries vanish once a HolderKey is no longer referenced, so recycled holders
     * do not leak.
     */
    val connections: MutableMap<HolderKey, MutableMap<String, Bindable<*>>> = WeakHashMap()
    private val viewModelDelegates: MutableMap<HolderKey, MutableMap<String, ReadOnlyProperty<Any?, *>>> =
        WeakHashMap()

    override fun parentTile(): LayoutDsl<*> = actualScope

    /**
     * Null while the holder root scope is being built; position and view-model access depend on it
     * being set.
     */
    var holder: JediDominoViewHolder<*>? = null
    override val adapterPosition: Int get() {
        val h = holder ?: throw IllegalArgumentException("do not call 'adapterPosition' in Holder root scope")
        return h.adapterPosition
    }

    fun <VM : JediViewModel<S>, S : JediState> viewModel(
        viewModelClass: KClass<VM>,
        keyFactory: () -> String,
        argumentsAcceptor: S.() -> S
    ): ReadOnlyProperty<Any?, VM> {
        // Before a holder is assigned, a delegate that throws on read is returned instead of
        // failing here.
        val h = holder ?: return NotReadyDelegate
        val s = keyFactory()
        // One delegate per holder key and string key, so repeated calls reuse the same delegate
        // rather than creating new ones; each bind hands it the bound item's acceptor, so a
        // recycled row's view model takes the new item.
        return (viewModelDelegates.getOrPut(requireNotNull(h.holderKey())) {
            mutableMapOf()
        }.getOrPut(s) {
            JediViewHolder.ViewModelDelegate(h , keyFactory, viewModelClass, argumentsAcceptor)
        } as JediViewHolder.ViewModelDelegate<VM, S>).also { it.accept(argumentsAcceptor) }
    }
}
