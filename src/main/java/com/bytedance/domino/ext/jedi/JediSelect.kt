package com.bytedance.domino.ext.jedi

import com.bytedance.domino.proxy.ViewProxy
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import kotlin.reflect.KProperty1

/**
 * The connection of [prop] in [viewModel]'s state, read by delegation (`val v by select(vm, S::prop)`):
 * the tile re-renders when the value changes. The value is never null where [prop] is not nullable.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : JediViewModel<S>, S : JediState, V> ViewProxy<*>.select(viewModel: VM, prop: KProperty1<S, V>) =
        jedi(viewModel, prop) as JediConfigurableConnection<*, *, *, V>

/** As [select], for a view model or property whose state type is not known where it is looked up. */
@Suppress("UNCHECKED_CAST")
fun <S, V> ViewProxy<*>.resolveConnection(viewModel: JediViewModel<*>, prop: KProperty1<S, V>) =
        select(viewModel as JediViewModel<JediState>, prop as KProperty1<JediState, V>)
