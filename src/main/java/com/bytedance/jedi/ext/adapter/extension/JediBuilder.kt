/*
 * Builds the Jedi variant of the adapter. Two factories inflate a layout into a
 * JediSimpleViewHolder and hand binding to a lambda, one without payloads and one with them.
 * JediBuiltAdapter reads the builder's bindings when it registers its view holders, so those
 * bindings must be set by then.
 */
package com.bytedance.jedi.ext.adapter.extension

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediMultiTypeAdapter
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.decorator.internal.inflate
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar

class JediBuilder<T, RECEIVER : JediStore> : AdapterBuilder<T, JediBuilder<T, RECEIVER>, JediViewHolder<out JediStore, T>>() {
    companion object

    /**
     * The payload bindItem overload calls onBind with the holder, item and position and drops the
     * payloads. The single-argument overload does nothing.
     */
    class JediSimpleViewFactory<T>(
            private val layout: Int,
            private val onBind: (JediSimpleViewHolder<T>, T, Int) -> Unit
    ): (ViewGroup) -> JediSimpleViewHolder<T> {
        override fun invoke(parent: ViewGroup): JediSimpleViewHolder<T> = object : JediSimpleViewHolder<T>(parent.inflate(layout)) {
            override fun bindItem(item: T, position: Int, payloads: List<Any>) {
                onBind(this, item, position)
            }

            override fun bindItem(item: T) {
            }
        }
    }

    /**
     * Same as the factory above, except that the payload list also goes to onBind.
     */
    class JediPayloadViewFactory<T>(
            private val layout: Int,
            private val onBind: (JediSimpleViewHolder<T>, T, Int, List<Any>) -> Unit
    ): (ViewGroup) -> JediSimpleViewHolder<T> {
        override fun invoke(parent: ViewGroup): JediSimpleViewHolder<T> = object : JediSimpleViewHolder<T>(parent.inflate(layout)) {
            override fun bindItem(item: T, position: Int, payloads: List<Any>) {
                onBind(this, item, position, payloads)
            }

            override fun bindItem(item: T) {
            }
        }
    }

    class JediBuiltAdapter<T : Any, RECEIVER : JediStore>(
        parent: LifecycleOwner, config: DifferConfig<T>,
        private val builder: JediBuilder<T, RECEIVER>
    ) : JediMultiTypeAdapter<T>(parent, null, config) {
        override fun registerViewHolders(registry: TypeRegistrar<JediViewHolder<out JediStore, T>>) {
            // Each predicate is wrapped so the registry tests only a position. The item comes from
            // getItem at that position, so position 3 is checked as isForViewType(3, getItem(3)).
            // The factory and the hook are passed through unchanged.
            builder.bindings.forEach { (factory, isForViewType: (Int, Any?) -> Boolean, addition) ->
                registry.register({ position: Int -> isForViewType(position, getItem(position)) }, addition, factory)
            }
        }
    }
}
