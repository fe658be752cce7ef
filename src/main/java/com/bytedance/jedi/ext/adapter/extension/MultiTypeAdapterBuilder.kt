/*
 * Builds the plain multi-type variant of the adapter. SimpleViewFactory and PayloadViewFactory
 * inflate a layout resource into a MultiTypeViewHolder and send binding to a lambda.
 * MultiTypeBuiltAdapter gives itself a registry and turns each of the builder's bindings into a
 * registration whose predicate looks up the item at the position it tests.
 */
package com.bytedance.jedi.ext.adapter.extension

import android.view.ViewGroup
import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRegistry
import com.bytedance.jedi.ext.adapter.DiffableMultiTypeAdapter
import com.bytedance.jedi.ext.adapter.decorator.internal.inflate
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar

class MultiTypeAdapterBuilder<T> : AdapterBuilder<T, MultiTypeAdapterBuilder<T>, MultiTypeViewHolder<T>>() {
    companion object

    /**
     * Binding happens through bindItem, which passes the holder, the item and the position to
     * onBind.
     */
    class SimpleViewFactory<T>(
            private val layout: Int,
            private val onBind: (MultiTypeViewHolder<T>, T, Int) -> Unit
    ): (ViewGroup) -> MultiTypeViewHolder<T> {
        override fun invoke(parent: ViewGroup): MultiTypeViewHolder<T> = object : MultiTypeViewHolder<T>(parent.inflate(layout)) {
            override fun bindItem(item: T, position: Int) {
                onBind(this, item, position)
            }
        }
    }

    /**
     * bindItem is left empty, and all binding for this holder runs in bindItemPayloads.
     */
    class PayloadViewFactory<T>(
            private val layout: Int,
            private val onBind: (MultiTypeViewHolder<T>, T, Int, List<Any>?) -> Unit
    ): (ViewGroup) -> MultiTypeViewHolder<T> {
        override fun invoke(parent: ViewGroup): MultiTypeViewHolder<T> = object : MultiTypeViewHolder<T>(parent.inflate(layout)) {
            override fun bindItem(item: T, position: Int) {
            }

            // The superclass call runs before onBind. The payloads can be null, so onBind must
            // handle that.
            override fun bindItemPayloads(item: T, position: Int, payloads: MutableList<Any>?) {
                super.bindItemPayloads(item, position, payloads)
                onBind(this, item, position, payloads)
            }
        }
    }

    class MultiTypeBuiltAdapter<T : Any>(
        context: DifferContext, config: DifferConfig<T>,
        private val builder: MultiTypeAdapterBuilder<T>
    ) : DiffableMultiTypeAdapter<T>(context, config) {
        /**
         * Each adapter makes its own MultiTypeRegistry, attaches it with attachRegistry and stores
         * it in the registry field it inherits.
         */
        init { registry = MultiTypeRegistry<MultiTypeViewHolder<T>>().also { attachRegistry(it) } }

        override fun registerViewHolders(registry: TypeRegistrar<MultiTypeViewHolder<T>>) {
            // As in the Jedi adapter, the predicate is called with the position and
            // getItem(position). The factory and the hook are passed to register unchanged.
            builder.bindings.forEach { (factory, isForViewType: (Int, Any?) -> Boolean, addition) ->
                registry.register({ position -> isForViewType(position, getItem(position)) }, addition, factory)
            }
        }
    }
}
