package com.bytedance.jedi.ext.adapter.extension

import android.view.ViewGroup
import com.bytedance.jedi.ext.adapter.DiffableMultiTypeAdapter
import com.bytedance.jedi.ext.adapter.decorator.internal.inflate4
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar

class MultiTypeAdapterBuilder<T> : AdapterBuilder<T, MultiTypeAdapterBuilder<T>, MultiTypeViewHolder<T>>() {
    companion object

    class SimpleViewFactory<T>(
            private val layout: Int,
            private val onBind: (MultiTypeViewHolder<T>, T, Int) -> Unit
    ): (ViewGroup) -> MultiTypeViewHolder<T> {
        override fun invoke(parent: ViewGroup): MultiTypeViewHolder<T> = object : MultiTypeViewHolder<T>(parent.inflate4(layout)) {
            override fun bindItem(item: T, position: Int) {
                onBind(this, item, position)
            }
        }
    }

    class PayloadViewFactory<T>(
            private val layout: Int,
            private val onBind: (MultiTypeViewHolder<T>, T, Int, List<Any>?) -> Unit
    ): (ViewGroup) -> MultiTypeViewHolder<T> {
        override fun invoke(parent: ViewGroup): MultiTypeViewHolder<T> = object : MultiTypeViewHolder<T>(parent.inflate4(layout)) {
            // Left empty because binding goes through the payload overload, which calls onBind.
            override fun bindItem(item: T, position: Int) {
            }

            override fun bindItem(item: T, position: Int, payloads: MutableList<Any>?) {
                // The base payload handling runs before the caller's bind.
                super.bindItem(item, position, payloads)
                onBind(this, item, position, payloads)
            }
        }
    }

    class MultiTypeBuiltAdapter<T>(
        private val builder: MultiTypeAdapterBuilder<T>
    ) : DiffableMultiTypeAdapter() {
        override fun registerTypes(registry: TypeRegistrar) {
            // Types are registered in bindings order; each predicate receives the item looked up
            // at that position.
            builder.bindings.forEach { (factory, isForViewType: (Int, Any?) -> Boolean, addition) ->
                registry.register({ position -> isForViewType(position, getItem(position)) }, addition, factory)
            }
        }
    }
}
