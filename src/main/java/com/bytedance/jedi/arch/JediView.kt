/*
 * Lets views (fragments, activities, widgets) subscribe to jedi view models. Each subscription or
 * state-read member routes through JediView.Defaults, whose helpers run the view model's subscribe
 * call inside with(view), so the view is the receiver of that call. The lifecycle owner and the
 * callback receiver come from getSubscriptionLifecycleOwner() and getSubscriber(); the default
 * holders only wrap those two methods, so overriding either one changes every subscription. A view
 * that is not itself a LifecycleOwner must override getSubscriptionLifecycleOwner() before it
 * subscribes.
 */
package com.bytedance.jedi.arch

import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/** Holds the lifecycle owner that a view's subscriptions are bound to. */
interface ViewStateHolder {
    val lifecycleOwner: LifecycleOwner
}

/**
 * Both names denote the same interface, so a value typed with one passes as the other without
 * conversion.
 */
typealias s = ViewStateHolder
typealias LifecycleOwnerHolder = ViewStateHolder

/** Holds the receiver handed to subscription callbacks; while [store] is null they are skipped. */
interface ActionContainer<R> {
    val store: R?
}

/**
 * As with the lifecycle holder, both names denote the same interface.
 */
typealias aa<R> = ActionContainer<R>
typealias StoreHolder<R> = ActionContainer<R>

/**
 * A view (fragment, activity, widget) that subscribes to jedi view models: a(...) subscribes to the
 * whole state, to one to four properties or to an Async property, and a(viewModel) { } reads the
 * state. getSubscriptionLifecycleOwner() is the lifecycle owner the subscriptions live with, getSubscriber() the receiver of the callbacks,
 * isUniqueOnlyByDefault() whether subscriptions skip re-delivering a value on restart by default. The defaults live in
 * [JediView.Defaults] so that implementors overriding a member can still reach them.
 */
interface JediView : JediArchOwner<IdentitySubscriber>, JediViewModelContext {

    // Calls getViewStateHolder() on every read, which by default builds a new holder object each
    // time, so two reads are not the same instance.
    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = getViewStateHolder()

    // Like lifecycleOwnerHolder, this asks getActionContainer() again on each read, and the
    // default returns a fresh container each time.
    override val storeHolder: StoreHolder<IdentitySubscriber>
        get() = getActionContainer()

    // this@JediView passes the view, not the view model, to Defaults; an empty SubscribeConfig()
    // is used when no config is given.
    fun <S : JediState> JediViewModel<S>.a(
            config: SubscribeConfig<S> = SubscribeConfig(),
            subscriber: IdentitySubscriber.(S) -> Unit
    ): Disposable = JediView.Defaults.subscribe(this@JediView, this, config, subscriber)

    fun <S : JediState, A> JediViewModel<S>.a(
            prop1: KProperty1<S, A>,
            config: SubscribeConfig<SingleConfig<A>> = SubscribeConfig(),
            subscriber: IdentitySubscriber.(A) -> Unit
    ): Disposable = JediView.Defaults.selectSubscribe(this@JediView, this, prop1, config, subscriber)

    // Any of the three callbacks may be left null and is handed to asyncSubscribe as null.
    fun <S : JediState, T> JediViewModel<S>.a(
            prop: KProperty1<S, Async<T>>,
            config: SubscribeConfig<SingleConfig<Async<T>>> = SubscribeConfig(),
            onError: (IdentitySubscriber.(Throwable) -> Unit)? = null,
            onLoading: (IdentitySubscriber.() -> Unit)? = null,
            onSuccess: (IdentitySubscriber.(T) -> Unit)? = null
    ): Disposable = JediView.Defaults.asyncSubscribe(this@JediView, this, prop, config, onError, onLoading, onSuccess)

    // The two-, three- and four-property forms differ only in the config type (PairConfig,
    // TripleConfig, QuadConfig) and the callback's arity.
    fun <S : JediState, A, B> JediViewModel<S>.a(
            prop1: KProperty1<S, A>,
            prop2: KProperty1<S, B>,
            config: SubscribeConfig<PairConfig<A, B>> = SubscribeConfig(),
            subscriber: IdentitySubscriber.(A, B) -> Unit
    ): Disposable = JediView.Defaults.selectSubscribe(this@JediView, this, prop1, prop2, config, subscriber)

    fun <S : JediState, A, B, C> JediViewModel<S>.a(
            prop1: KProperty1<S, A>,
            prop2: KProperty1<S, B>,
            prop3: KProperty1<S, C>,
            config: SubscribeConfig<TripleConfig<A, B, C>> = SubscribeConfig(),
            subscriber: IdentitySubscriber.(A, B, C) -> Unit
    ): Disposable = JediView.Defaults.selectSubscribe(this@JediView, this, prop1, prop2, prop3, config, subscriber)

    fun <S : JediState, A, B, C, D> JediViewModel<S>.a(
            prop1: KProperty1<S, A>,
            prop2: KProperty1<S, B>,
            prop3: KProperty1<S, C>,
            prop4: KProperty1<S, D>,
            config: SubscribeConfig<QuadConfig<A, B, C, D>> = SubscribeConfig(),
            subscriber: IdentitySubscriber.(A, B, C, D) -> Unit
    ): Disposable = JediView.Defaults.selectSubscribe(this@JediView, this, prop1, prop2, prop3, prop4, config, subscriber)

    // Goes through Defaults.withState, which calls view.withState, so overriding withState also
    // changes what a(viewModel) { } does.
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> a(viewModel1: VM1, block: (S1) -> R): R =
            JediView.Defaults.withState(this, viewModel1, block)

    // Reading state can be the first use of the view model's store; in that case the store is
    // created here and onStoreCreated runs first.
    override fun <VM1 : JediViewModel<out S1>, S1 : JediState, R> withState(viewModel1: VM1, block: (S1) -> R): R =
            block(viewModel1.state)

    /** [getSubscriber], [getViewStateHolder], [getActionContainer] and [isUniqueOnlyByDefault] under the names their readers use. */
    val mainSubscriber: JediStore
        get() = getSubscriber()

    val stateStore: ViewStateHolder
        get() = getViewStateHolder()

    val relay: ActionContainer<IdentitySubscriber>
        get() = getActionContainer()

    val isViewAttached: Boolean
        get() = isUniqueOnlyByDefault()

    /** The view itself and [getActionContainer] under the names the widgets' overrides use. */
    fun getViewModelContext(): JediViewModelContext = this

    // Same container as getActionContainer(); by default a new wrapper object on each call.
    fun getStateContainer(): ActionContainer<IdentitySubscriber> = getActionContainer()

    // getViewStateHolder's default holder reads this method on every access, so an override here
    // moves all subscriptions to another lifecycle.
    fun getSubscriptionLifecycleOwner(): LifecycleOwner = JediView.Defaults.getSubscriptionLifecycleOwner(this)

    fun getViewStateHolder(): ViewStateHolder = JediView.Defaults.getViewStateHolder(this)

    // getActionContainer's default store reads this method, so overriding it changes the receiver
    // that every subscription callback gets.
    fun getSubscriber(): IdentitySubscriber = JediView.Defaults.getSubscriber(this)

    fun getActionContainer(): ActionContainer<IdentitySubscriber> = JediView.Defaults.getActionContainer(this)

    fun isUniqueOnlyByDefault(): Boolean = JediView.Defaults.isUniqueOnlyByDefault(this)

    // The helpers are @JvmStatic so that Java implementors can call JediView.Defaults.x(this) from
    // their overrides.
    object Defaults {
        @JvmStatic
        fun <S : JediState> subscribe(view: JediView, viewModel: JediViewModel<S>, config: SubscribeConfig<S>,
                              subscriber: IdentitySubscriber.(S) -> Unit): Disposable =
                with(view) { viewModel.subscribe(config, subscriber) }

        // Like every subscribe helper here, it only wraps the view model's call in with(view), so
        // the view is in scope as receiver.
        @JvmStatic
        fun <S : JediState, A> selectSubscribe(view: JediView, viewModel: JediViewModel<S>, prop1: KProperty1<S, A>,
                                 config: SubscribeConfig<SingleConfig<A>>,
                                 subscriber: IdentitySubscriber.(A) -> Unit): Disposable =
                with(view) { viewModel.selectSubscribe(prop1, config, subscriber) }

        @JvmStatic
        fun <S : JediState, T> asyncSubscribe(view: JediView, viewModel: JediViewModel<S>, prop: KProperty1<S, Async<T>>,
                                 config: SubscribeConfig<SingleConfig<Async<T>>>,
                                 onError: (IdentitySubscriber.(Throwable) -> Unit)?,
                                 onLoading: (IdentitySubscriber.() -> Unit)?,
                                 onSuccess: (IdentitySubscriber.(T) -> Unit)?): Disposable =
                with(view) { viewModel.asyncSubscribe(prop, config, onError, onLoading, onSuccess) }

        @JvmStatic
        fun <S : JediState, A, B> selectSubscribe(view: JediView, viewModel: JediViewModel<S>, prop1: KProperty1<S, A>,
                                    prop2: KProperty1<S, B>, config: SubscribeConfig<PairConfig<A, B>>,
                                    subscriber: IdentitySubscriber.(A, B) -> Unit): Disposable =
                with(view) { viewModel.selectSubscribe(prop1, prop2, config, subscriber) }

        @JvmStatic
        fun <S : JediState, A, B, C> selectSubscribe(view: JediView, viewModel: JediViewModel<S>, prop1: KProperty1<S, A>,
                                       prop2: KProperty1<S, B>, prop3: KProperty1<S, C>,
                                       config: SubscribeConfig<TripleConfig<A, B, C>>,
                                       subscriber: IdentitySubscriber.(A, B, C) -> Unit): Disposable =
                with(view) { viewModel.selectSubscribe(prop1, prop2, prop3, config, subscriber) }

        @JvmStatic
        fun <S : JediState, A, B, C, D> selectSubscribe(view: JediView, viewModel: JediViewModel<S>, prop1: KProperty1<S, A>,
                                          prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, prop4: KProperty1<S, D>,
                                          config: SubscribeConfig<QuadConfig<A, B, C, D>>,
                                          subscriber: IdentitySubscriber.(A, B, C, D) -> Unit): Disposable =
                with(view) { viewModel.selectSubscribe(prop1, prop2, prop3, prop4, config, subscriber) }

        // Calls view.withState rather than reading viewModel1.state itself, so an override of
        // withState takes effect.
        @JvmStatic
        fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(view: JediView, viewModel1: VM1, block: (S1) -> R): R =
                view.withState(viewModel1, block)

        /** The view itself, which must be a LifecycleOwner unless it overrides getSubscriptionLifecycleOwner(). */
        @JvmStatic
        fun getSubscriptionLifecycleOwner(view: JediView): LifecycleOwner = view as LifecycleOwner

        // The holder's lifecycleOwner is a getter that asks the view again on each read, so it
        // follows later changes to getSubscriptionLifecycleOwner().
        @JvmStatic
        fun getViewStateHolder(view: JediView): ViewStateHolder = object : ViewStateHolder {
            override val lifecycleOwner: LifecycleOwner
                get() = view.getSubscriptionLifecycleOwner()
        }

        @JvmStatic
        fun getSubscriber(view: JediView): IdentitySubscriber = view

        // The store is typed non-null and reads view.getSubscriber() on each access, so callbacks
        // are never skipped for a null store.
        @JvmStatic
        fun getActionContainer(view: JediView): ActionContainer<IdentitySubscriber> = object : ActionContainer<IdentitySubscriber> {
            override val store: IdentitySubscriber
                get() = view.getSubscriber()
        }

        // Ignores the view and returns false for every view that does not override
        // isUniqueOnlyByDefault().
        @JvmStatic
        fun isUniqueOnlyByDefault(@Suppress("UNUSED_PARAMETER") view: JediView): Boolean = false
    }
}
