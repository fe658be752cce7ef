/*
 * Builds and subscribes a single-property stream. Each state is mapped to a SingleConfig of one
 * property, repeated selections are dropped using the config's comparer, and the first item is
 * optionally skipped. The result is then subscribed through the model's lifecycle-aware
 * subscription using the config's options.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.SingleConfig
import com.bytedance.jedi.arch.SubscribeConfig
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

internal fun <R> createConfig() = SubscribeConfig<R>()

internal fun <R> JediArchOwner<*>.configWrapper(target: SubscribeConfig<R>): SubscribeConfig<R> {
    // Only fall back to the owner's default when the config was not filled explicitly
    if (!target.filled) {
        target.value = this.defaultConfigValue()
    }
    return target
}

internal fun <A, S : JediState> JediViewModel<S>.selectSubscribeInternal(owner: LifecycleOwner?,
                                                                         prop1: KProperty1<S, A>,
                                                                         config: SubscribeConfig<SingleConfig<A>>,
                                                                         subscriber: (A) -> Unit)
        : Disposable {
    // Wrapping in SingleConfig lets distinctUntilChanged compare with config.comparer, so
    // consecutive states whose selections match under that comparer emit nothing.
    val observable = stateObservable().map {
        SingleConfig(prop1.get(it))
    }.distinctUntilChanged(config.comparer)

    // skip(1) drops the first emission left after de-duplication, so only later changes reach the
    // subscriber.
    val subscribeObservable =
            if (config.skipInitial) observable.skip(1)
            else observable

    // The lambda unwraps the SingleConfig back to the raw property value before calling the
    // caller's subscriber.
    return this.subscribeWithLifecycle(subscribeObservable,
                  owner,
                  config.value,
                  config.uniqueOnly,
                  config.force,
                  subscriber = { subscriber((it as SingleConfig<A>).value) }
    )
}
