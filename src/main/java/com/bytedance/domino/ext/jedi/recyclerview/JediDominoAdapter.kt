/*
 * Adapts a Jedi multi-type RecyclerView adapter so that item types are registered through bindItem
 * instead of registerViewHolders. Each bindItem call registers a matcher over indices and a
 * factory that builds a Domino tree. The tree's render block finds the current item, creates or
 * reuses a JediDominoScope kept in the Domino context, and runs the caller's render lambda. The
 * factory wraps the tree in a JediDominoViewHolder and binds the tree's lifecycle to it. Later
 * binds go through that holder, which supplies ItemPosition.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.ViewParentHolder
import com.bytedance.domino.context.putIfAbsent
import com.bytedance.domino.create
import com.bytedance.domino.view
import com.bytedance.domino.data.EffectApplier
import com.bytedance.domino.support.v7.ItemPosition
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.ext.adapter.JediMultiTypeAdapter
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar

/**
 * jedi implementation of [com.bytedance.jedi.ext.adapter.JediMultiTypeAdapter]
 */
class JediDominoAdapter<T: Any, O, RECEIVER: JediStore>(
        val owner: O,
        differContext: DifferContext?,
        config: DifferConfig<T>,
        val parentContext: DominoContext
)
    : JediMultiTypeAdapter<T>(owner, differContext, config),
        ItemBinder<T>
        where O : JediArchOwner<out RECEIVER>, O: LifecycleOwner, O: FactoryProvider<*> {
    /**
     * Types are registered through bindItem, so nothing is added here.
     */
    override fun registerViewHolders(registry: TypeRegistrar<JediViewHolder<out JediStore, T>>) {

    }

    override fun bindItem(typeMatcher: (viewType: Int, T) -> Boolean, render: ItemScope.(T) -> Unit) {
        // The registered matcher receives an index and checks the item at that index; a null item
        // there throws NullPointerException.
        jediRegistry.register({ i: Int ->
            typeMatcher(i, getItemAt(i)!!)
        }
        ) { parent: ViewGroup ->

                val context = parent.context
                val dom = create(context, parentContext = parentContext) {
                    // On the first render ItemPosition may be missing, so the first position whose
                    // item this type matches (else 0) and its item are used instead.
                    val position = dominoContext[ItemPosition]
                    dominoContext.putIfAbsent(ViewParentHolder(parent))
                    // Example: with no ItemPosition and items at 0 and 1 where only 1 matches, idx
                    // is 1; with no match or no items, it is 0.
                    var idx = position?.position
                            ?: (0 until this@JediDominoAdapter.itemCount).firstOrNull { i -> getItemAt(i)?.let { typeMatcher(i, it) } == true }
                            ?: 0
                    @Suppress("UNCHECKED_CAST")
                    val target = (position?.item
                            ?: run {
                                getItemAt(idx)
                            }) as T
                    // The scope is created on the first render and added to the context, where
                    // later renders and JediDominoViewHolder's init look it up.
                    val scope = dominoContext[JediScopeContext]?.scope
                            ?: run {
                                val scope = JediDominoScope(this).also {
                                    dominoContext + JediScopeContext(it)
                                }
                                scope
                            }
                    render(scope, target)
                }
                val holder = JediDominoViewHolder<T>(dom.view, dom, owner.factory)
                EffectApplier.bindLifecycle(dom.dominoContext, holder)
                return@register holder
            }

    }
}
