/*
 * Builds a RecyclerView adapter from DSL code. It wraps a JediDominoAdapter in a
 * JediListItemScopeImpl. That inner adapter gets the owner, a differ context built now, the item
 * callback turned into a differ, and this proxy's dominoContext. It then runs the render block on
 * the scope so items, view model and loading views are set up. Finally it returns the scope's
 * decorator, not the inner adapter.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.proxy.ViewProxy
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.invoke
import com.bytedance.jedi.arch.ext.list.differ.toDiffer

@DominoViewDslMarker
fun <T : Any, O, RECEIVER> ViewProxy<*>.JediAdapter(
    owner: O,
    diffCallback: DiffUtil.ItemCallback<T>,
    differContext: DifferContext.Builder?,
    render: JediListItemScope<O, RECEIVER, T>.() -> Unit
): RecyclerView.Adapter<*> where O : JediArchOwner<RECEIVER>, O : LifecycleOwner, O : FactoryProvider<*>, RECEIVER : JediStore {
    // When differContext is null, null is passed on instead of a built context. Render runs fully
    // before the decorator is returned.
    return JediListItemScopeImpl(
        JediDominoAdapter(
            owner,
            differContext?.invoke(),
            diffCallback.toDiffer(),
            dominoContext
        )
    ).also(render).decorator
}
