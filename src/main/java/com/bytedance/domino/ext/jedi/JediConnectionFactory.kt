/*
 * Builds a Bindable that reads one state property of a Jedi view model through a view owner and
 * re-renders when that property changes. getTile reads the current value synchronously and caches
 * it. bind subscribes once, using the options from JediConfigurableConnection, and the callback
 * releases the render only when the emitted value differs from the cached one. unbind disposes the
 * subscription and clears the flag, so a later bind subscribes again.
 */
package com.bytedance.domino.ext.jedi

import com.bytedance.domino.b.DominoFlags
import com.bytedance.domino.binding.Bindable
import com.bytedance.domino.binding.Releasable
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.Tuple1
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * creates JediConnection
 */
fun <T, RECEIVER, VM, S, V> createConnection(
        jediView: T, viewModel: VM, prop: KProperty1<S, V?>
): Bindable<V?> where T : JediArchOwner<out RECEIVER>, RECEIVER : JediStore,
                      VM : JediViewModel<S>, S : JediState {
    return object : JediConfigurableConnection<T, RECEIVER, S, V?>() {
        /**
         * Last value seen by getTile or the subscription; each emitted value is compared against
         * it so unchanged values do not trigger a render.
         */
        var value: V? = null
        private var disposable: Disposable? = null
        @Volatile
        private var subscribed = false
        override fun getTile(): V? {
            value = jediView.withState(viewModel) { prop.get(it) }
            return value
        }

        override fun bind(render: Releasable) {
            // Guards against repeated bind calls adding a second subscription; unbind resets the
            // flag, so binding again after unbind subscribes anew.
            if (!subscribed) {
                subscribed = true
                val config = SubscribeConfig<Tuple1<V?>>()
                config.diff(diffEnabled)
                config.notifyInitial = notifyInitial
                config.active = true
                // The comparator takes plain values, so it is wrapped to unpack the single-element
                // tuples that the subscription config passes.
                comparator?.let { predicate ->
                    config.predicate = { (first), (second) -> predicate(first, second) }
                }
                if (!DominoFlags.isDebug()) {
                    config.debugInfo = null
                }
                disposable = jediView.selectSubscribe(viewModel, prop, config) { newValue ->
                    if (value != newValue) {
                        value = newValue
                        render.release()
                    }
                }
            }
        }

        override fun unbind() {
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
                // Both resets happen only when a disposable exists; with no subscription, unbind
                // does nothing.
                disposable = null
                subscribed = false
            }
        }
    }
}
