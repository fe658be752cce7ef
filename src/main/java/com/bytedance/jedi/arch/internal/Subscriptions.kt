/*
 * Builds view model subscriptions. The whole-state form and the property forms map the state
 * stream and drop consecutive values the config's comparer calls equal. They may then skip the
 * first value, and hand the stream to subscribeWithLifecycle. That function moves delivery to the
 * main thread. With no owner it subscribes directly. With an owner, a LifecycleSubscriber keeps
 * the latest value while the owner is below STARTED, delivers it on ON_START and ends on
 * ON_DESTROY.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.Tuple1
import com.bytedance.jedi.arch.Tuple2
import com.bytedance.jedi.arch.Tuple3
import com.bytedance.jedi.arch.Tuple4
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty1

/** The owner's default for configs the caller left unfilled: a JediView's isUniqueOnlyByDefault(), else false. */
internal fun JediArchOwner<*>.defaultConfigValue(): Boolean = (this as? JediView)?.isUniqueOnlyByDefault() ?: false

internal fun <R> fillConfig(owner: JediArchOwner<*>, config: SubscribeConfig<R>) = owner.configWrapper(config)

/**
 * With diff turned off, the comparer never reports equality, so every published state reaches the
 * lifecycle step.
 */
internal fun <S : JediState> JediViewModel<S>.subscribeInternal(owner: LifecycleOwner?,
                                                                config: SubscribeConfig<S>,
                                                                subscriber: (S) -> Unit): Disposable {
    val states = stateObservable().distinctUntilChanged(config.comparer)
    // skip(1) drops the first value the stream emits, which skipInitial treats as the state
    // current at subscription; config.value goes in as both activeOnly and uniqueOnly.
    return subscribeWithLifecycle(if (config.skipInitial) states.skip(1) else states,
            owner, config.value, config.uniqueOnly, config.force, subscriber)
}

internal fun <S : JediState, A> selectSubscribe(viewModel: JediViewModel<S>, owner: LifecycleOwner?,
                                                prop1: KProperty1<S, A>, config: SubscribeConfig<Tuple1<A>>,
                                                subscriber: (A) -> Unit): Disposable =
        viewModel.selectSubscribeInternal(owner, prop1, config, subscriber)

/**
 * The mapper builds one tuple per state, and tuples are data classes, so the default comparer
 * checks them field by field; e.g. (a=1, b=2) followed by (a=1, b=2) with only another state field
 * changed is dropped.
 */
private fun <S : JediState, T : Any> JediViewModel<S>.selectMapped(owner: LifecycleOwner?, config: SubscribeConfig<T>,
                                                                   mapper: (S) -> T, subscriber: (T) -> Unit): Disposable {
    val values = stateObservable().map(mapper).distinctUntilChanged(config.comparer)
    return subscribeWithLifecycle(if (config.skipInitial) values.skip(1) else values,
            owner, config.value, config.uniqueOnly, config.force, subscriber)
}

internal fun <S : JediState, A, B> JediViewModel<S>.selectSubscribeInternal(
        owner: LifecycleOwner?, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>,
        config: SubscribeConfig<Tuple2<A, B>>, subscriber: (A, B) -> Unit): Disposable =
        selectMapped(owner, config, { Tuple2(prop1.get(it), prop2.get(it)) }) { subscriber(it.a, it.b) }

internal fun <S : JediState, A, B, C> JediViewModel<S>.selectSubscribeInternal(
        owner: LifecycleOwner?, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>,
        config: SubscribeConfig<Tuple3<A, B, C>>, subscriber: (A, B, C) -> Unit): Disposable =
        selectMapped(owner, config, { Tuple3(prop1.get(it), prop2.get(it), prop3.get(it)) }) {
            subscriber(it.a, it.b, it.c)
        }

internal fun <S : JediState, A, B, C, D> JediViewModel<S>.selectSubscribeInternal(
        owner: LifecycleOwner?, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>, config: SubscribeConfig<Tuple4<A, B, C, D>>,
        subscriber: (A, B, C, D) -> Unit): Disposable =
        selectMapped(owner, config, { Tuple4(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it)) }) {
            subscriber(it.a, it.b, it.c, it.d)
        }

/**
 * Delivers [observable]'s values to [subscriber] on the main thread. With an [owner], values wait
 * while it is not started (unless [force]) and the latest one is delivered on start; a restart
 * delivers the latest value again unless [uniqueOnly] and it was already delivered. The
 * subscription ends when the owner is destroyed. [activeOnly] is the owner-filled default of
 * [uniqueOnly] and is applied through it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun <T : Any> JediViewModel<*>.subscribeWithLifecycle(observable: Observable<T>,
                                                               owner: LifecycleOwner?,
                                                               activeOnly: Boolean,
                                                               uniqueOnly: Boolean,
                                                               force: Boolean,
                                                               subscriber: (T) -> Unit): Disposable {
    val onMain = observable.observeOn(AndroidSchedulers.mainThread())
    if (owner == null) {
        return disposeOnClear(onMain.subscribe { subscriber(it) })
    }
    // A destroyed owner sends no more events, so no ON_DESTROY would end a subscription made now;
    // an already disposed handle is returned instead.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return Disposables.disposed()
    }
    return disposeOnClear(onMain.subscribeWith(LifecycleSubscriber(owner, uniqueOnly, force, subscriber)))
}

private class LifecycleSubscriber<T : Any>(private val owner: LifecycleOwner,
                                           private val uniqueOnly: Boolean,
                                           private val force: Boolean,
                                           private val subscriber: (T) -> Unit)
    : Observer<T>, Disposable, LifecycleEventObserver {

    private val upstream = AtomicReference<Disposable>()
    /**
     * NONE means no value yet, so an ON_START before the first value delivers nothing.
     */
    private var latest: Any? = NONE
    private var delivered: Any? = NONE

    override fun onSubscribe(d: Disposable) {
        // Only the first upstream is kept; adding the observer replays events up to the owner's
        // current state, and an ON_START replayed here finds latest still NONE.
        if (DisposableHelper.setOnce(upstream, d)) owner.lifecycle.addObserver(this)
    }

    override fun onNext(t: T) {
        latest = t
        // This runs on the main thread because of observeOn; without force, the value waits in
        // latest until ON_START.
        if (force || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) deliver()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The check is by identity: with X delivered, a restart with no new value skips X
            // under uniqueOnly and redelivers it otherwise; if Y arrived while stopped, delivered
            // is X, so Y goes out either way.
            Lifecycle.Event.ON_START ->
                if (latest !== NONE && !(uniqueOnly && latest === delivered)) deliver()
            Lifecycle.Event.ON_DESTROY -> dispose()
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver() {
        // Once disposed, nothing reaches the subscriber, even from a lifecycle event still being
        // dispatched.
        if (isDisposed) return
        delivered = latest
        subscriber(latest as T)
    }

    override fun onError(e: Throwable) = throw e

    override fun onComplete() {}

    override fun isDisposed() = upstream.get() === DisposableHelper.DISPOSED

    override fun dispose() {
        // DisposableHelper.dispose returns true only for the call that disposed, so the observer
        // is removed once.
        if (DisposableHelper.dispose(upstream)) owner.lifecycle.removeObserver(this)
    }

    companion object {
        private val NONE = Any()
    }
}
