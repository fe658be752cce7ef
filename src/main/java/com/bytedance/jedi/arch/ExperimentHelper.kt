package com.bytedance.jedi.arch

import com.bytedance.jedi.arch.internal.subscribeWithLifecycle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/** The receiver type a middleware's subscription callbacks get. */
typealias BaseViewModel = JediStore

/**
 * A middleware: a reusable piece of view-model logic that keeps its own sub-state [PROP] inside the
 * state [S] of the view model it is attached to. a(prop, reducer) says where the sub-state lives
 * and how a new one goes back into [S]; the view model's attachMiddleware(middleware) attaches it. Reads, reducers
 * and subscriptions then act on the sub-state.
 */
abstract class ExperimentHelper<S : JediState, PROP : Any> {
    private lateinit var prop: KProperty1<S, PROP>
    private lateinit var binder: S.(PROP) -> S
    private lateinit var viewModel: JediViewModel<S>

    fun a(prop: KProperty1<S, PROP>, reducer: S.(PROP) -> S) {
        this.prop = prop
        binder = reducer
    }

    internal fun attach(viewModel: JediViewModel<S>) {
        this.viewModel = viewModel
    }

    fun withState(block: (PROP) -> Unit) = viewModel.withState { block(prop.get(it)) }

    fun withStateAndSubstate(block: (S, PROP) -> Unit) = viewModel.withState { block(it, prop.get(it)) }

    fun setState(reducer: PROP.() -> PROP) = viewModel.setState { binder(prop.get(this).reducer()) }

    /** Runs the request, reducing the sub-state with Loading, then Success or Fail. */
    fun <V> execute(observable: Observable<V>, reducer: PROP.(Async<V>) -> PROP): Disposable =
            with(viewModel) { observable.execute { binder(prop.get(this).reducer(it)) } }

    /** Gives [block] each distinct value of [prop1] of the sub-state, while [subscriber] lives. */
    fun <R : JediStore, A> selectSubscribe(subscriber: JediArchOwner<out R>, prop1: KProperty1<PROP, A>,
                                           uniqueOnly: Boolean, force: Boolean, block: R.(A) -> Unit): Disposable {
        val holder = subscriber.storeHolder
        val values = viewModel.stateObservable().map { SingleConfig(prop1.get(prop.get(it))) }.distinctUntilChanged()
        return viewModel.subscribeWithLifecycle(values, subscriber.lifecycleOwnerHolder.lifecycleOwner,
                uniqueOnly, uniqueOnly, force) { holder.store?.block(it.value) }
    }

    fun <R : JediStore, A> asyncSubscribe(subscriber: JediArchOwner<out R>, prop1: KProperty1<PROP, Async<A>>,
                                          uniqueOnly: Boolean, force: Boolean, onError: R.(Throwable) -> Unit,
                                          onLoading: R.() -> Unit, onSuccess: R.(A) -> Unit) =
            selectSubscribe(subscriber, prop1, uniqueOnly, force) {
                when (it) {
                    is Loading -> onLoading()
                    is Fail -> onError(it.error)
                    is Success -> onSuccess(it.value)
                    else -> Unit
                }
            }
}
