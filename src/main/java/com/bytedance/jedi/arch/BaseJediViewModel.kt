/*
 * Adds lifecycle-aware helpers to JediViewModel: a state read through StateAdapter, and a
 * one-property subscription bound to a LifecycleOwner. The subscription is disposed on ON_DESTROY.
 */
package com.bytedance.jedi.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.reflect.KProperty1

abstract class BaseJediViewModel<S: JediState> : JediViewModel<S>() {

    fun getState(lifecycleOwner: LifecycleOwner): S {
        val adapter = StateAdapter(lifecycleOwner)
        return adapter.adapt(this) { it }
    }

    fun selectSubscribe(lifecycleOwner: LifecycleOwner,
                        prop1: KProperty1<S, Any?>,
                        config: SubscribeConfig<S> = SubscribeConfig(),
                        subscriber: (Any?) -> Unit): Disposable {
        return if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // If the owner is already destroyed, nothing is subscribed; the empty Observable
            // completes at once and yields a Disposable with no effect.
            Observable.empty<Int>().subscribe()
        } else {
            // Null property values are dropped, so subscriber only receives non-null values.
            val disposable = subscribe(prop1, config) { if (it != null) subscriber(it) }
            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // The check avoids disposing twice if the caller already disposed the returned
                    // handle.
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                }
            })
            disposable
        }
    }
}
