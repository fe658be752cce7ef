package com.bytedance.jedi.arch

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * Holds an immutable state [S] in a [Store]. [reduceState]/[setState] replace it through a reducer, [withState]
 * reads it after the reducers queued before, and subscribers get each new state.
 * The first state comes from [createInitialState] (or [defaultState] / [initialState]); [onStoreCreated] runs once, right after
 * the store is created, for the view model's own start-up work.
 */
abstract class JediViewModel<S : JediState> : ViewModel() {

    private val disposables = CompositeDisposable()

    @Volatile
    private var storeRef: Store<S>? = null

    internal val store: Store<S>
        get() = storeRef ?: synchronized(this) {
            storeRef ?: createStore().also {
                storeRef = it
                onStoreCreated()
            }
        }

    private var stateInit: (S.() -> S)? = null

    @Suppress("UNCHECKED_CAST")
    private fun createStore(): Store<S> =
            JediConfig.storeFactory(this as JediViewModel<JediState>, createInitialState().let { stateInit?.invoke(it) ?: it }) as Store<S>

    /** Passes the first state through [init] (e.g. the screen's arguments); no effect once the state exists. */
    fun initializeState(init: S.() -> S) {
        if (storeRef == null) stateInit = init
    }

    /** The binders of view models' offered services, by view model class. */
    val j_3: ViewModelBinders
        get() = ViewModelBinders

    /** [j_3] under the names its callers use. */
    val bindings: ViewModelBinders get() = ViewModelBinders
    val bindingRegistry: ViewModelBinders get() = ViewModelBinders
    val binderRegistry: ViewModelBinders get() = ViewModelBinders
    val binders: ViewModelBinders get() = ViewModelBinders
    val middlewareBindings: ViewModelBinders get() = ViewModelBinders
    val binderStore: ViewModelBinders get() = ViewModelBinders
    val jediState: ViewModelBinders get() = ViewModelBinders

    /** [initializeState] for callers that hold the view model without its state type. */
    @Suppress("UNCHECKED_CAST")
    fun initialize(init: JediState.() -> JediState) = initializeState { init(this) as S }

    open fun createInitialState(): S = defaultState()

    open fun defaultState(): S = initialState()

    open fun initialState(): S =
            throw IllegalStateException("${javaClass.name} gives no initial state")

    open fun onStoreCreated() {}

    /** The current state, as of the last reducer applied. */
    val state: S
        get() = store.state

    internal fun stateObservable(): Observable<S> = store.observable

    fun setState(reducer: S.() -> S) = store.setState(reducer)

    fun withState(block: (S) -> Unit) = store.withState(block)

    /** Gives [subscriber] each distinct value of [prop1], on the main thread, until disposed. */
    fun <A> subscribe(prop1: KProperty1<S, A>, config: SubscribeConfig<S> = SubscribeConfig(),
                      subscriber: (A) -> Unit): Disposable =
            disposeOnClear(stateObservable().distinctUntilChanged(config.comparer).map { SingleConfig(prop1.get(it)) }
                    .distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                    .subscribe { subscriber(it.value) })

    fun reduceState(reducer: S.(S) -> S) = setState { reducer(this, this) }

    /** Runs [action] with the current state. */
    fun dispatch(action: (S) -> Unit) = withState(action)

    /** Disposes [disposable] when this view model is cleared. */
    fun disposeOnClear(disposable: Disposable): Disposable = disposable.also { disposables.add(it) }

    /** Attaches [middleware], so that it reads and reduces its part of this view model's state. */
    fun attachMiddleware(middleware: ExperimentHelper<S, *>) = middleware.attach(this)

    /**
     * Subscribes to this request and reduces the state with Loading first, then Success with each
     * value or Fail with the error.
     */
    fun <T> Observable<T>.execute(reducer: S.(Async<T>) -> S): Disposable {
        setState { reducer(Loading()) }
        return disposeOnClear(subscribe({ value -> setState { reducer(Success(value)) } },
                { error -> setState { reducer(Fail(error)) } }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        storeRef?.dispose()
    }
}
