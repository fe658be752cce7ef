/*
 * Lets a component that holds a lifecycle owner and a store subscribe to view model state, with
 * each subscription callback getting the current store as its receiver. Every member extension
 * forwards to a companion function of the same shape. That function passes the lifecycle owner
 * from lifecycleOwnerHolder, plus the config after fillConfig has filled it with this owner, to an
 * internal subscribe function. It also wraps the callback so an emission is dropped while the
 * holder has no store. The holder is read once per subscription, but its store is read again on
 * every emission, so a store set or cleared later is still seen.
 */
package com.bytedance.jedi.arch

import com.bytedance.jedi.arch.internal.createConfig
import com.bytedance.jedi.arch.internal.fillConfig
import com.bytedance.jedi.arch.internal.selectSubscribe
import com.bytedance.jedi.arch.internal.selectSubscribeInternal
import com.bytedance.jedi.arch.internal.subscribeInternal
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

interface JediArchOwner<RECEIVER : JediStore> {

    /**
     * Its lifecycleOwner is read when a subscription is made and is passed to every internal
     * subscribe call.
     */
    val lifecycleOwnerHolder: LifecycleOwnerHolder

    /**
     * Its store may be null; subscription callbacks are skipped for any emission that arrives
     * while it is.
     */
    val storeHolder: StoreHolder<RECEIVER>

    /**
     * Subscribes to the whole state; the default config from createConfig is completed with this
     * owner by fillConfig before use.
     */
    fun <S : JediState> JediViewModel<S>.subscribe(
            config: SubscribeConfig<S> = createConfig(),
            subscriber: (RECEIVER, S) -> Unit
    ): Disposable = JediArchOwner.subscribe(this@JediArchOwner, this, config, subscriber)

    /**
     * Each callback is optional and is skipped while the holder has no store.
     */
    fun <S : JediState, T> JediViewModel<S>.asyncSubscribe(
            prop: KProperty1<S, Async<T>>,
            config: SubscribeConfig<Tuple1<Async<T>>> = createConfig(),
            onError: ((RECEIVER, Throwable) -> Unit)? = null,
            onLoading: ((RECEIVER) -> Unit)? = null,
            onSuccess: ((RECEIVER, T) -> Unit)? = null
    ): Disposable = JediArchOwner.asyncSubscribe(this@JediArchOwner, this, prop, config, onError, onLoading, onSuccess)

    /**
     * The callback gets prop1's value each time the internal selectSubscribe emits it, paired with
     * the store at that moment.
     */
    fun <S : JediState, A> JediViewModel<S>.selectSubscribe(
            prop1: KProperty1<S, A>,
            config: SubscribeConfig<Tuple1<A>> = createConfig(),
            subscriber: (RECEIVER, A) -> Unit
    ): Disposable = JediArchOwner.selectSubscribe(this@JediArchOwner, this, prop1, config, subscriber)

    /**
     * The two to four property forms go through selectSubscribeInternal, and the callback gets the
     * values in the order the properties were given.
     */
    fun <S : JediState, A, B> JediViewModel<S>.selectSubscribe(
            prop1: KProperty1<S, A>,
            prop2: KProperty1<S, B>,
            config: SubscribeConfig<Tuple2<A, B>> = createConfig(),
            subscriber: (RECEIVER, A, B) -> Unit
    ): Disposable = JediArchOwner.selectSubscribe(this@JediArchOwner, this, prop1, prop2, config, subscriber)

    fun <S : JediState, A, B, C> JediViewModel<S>.selectSubscribe(
            prop1: KProperty1<S, A>,
            prop2: KProperty1<S, B>,
            prop3: KProperty1<S, C>,
            config: SubscribeConfig<Tuple3<A, B, C>> = createConfig(),
            subscriber: (RECEIVER, A, B, C) -> Unit
    ): Disposable = JediArchOwner.selectSubscribe(this@JediArchOwner, this, prop1, prop2, prop3, config, subscriber)

    fun <S : JediState, A, B, C, D> JediViewModel<S>.selectSubscribe(
            prop1: KProperty1<S, A>,
            prop2: KProperty1<S, B>,
            prop3: KProperty1<S, C>,
            prop4: KProperty1<S, D>,
            config: SubscribeConfig<Tuple4<A, B, C, D>> = createConfig(),
            subscriber: (RECEIVER, A, B, C, D) -> Unit
    ): Disposable = JediArchOwner.selectSubscribe(this@JediArchOwner, this, prop1, prop2, prop3, prop4, config, subscriber)

    /**
     * [prop1] of [viewModel]'s state, as the extension form gives it, with the receiver as the
     * callback's receiver.
     */
    @Suppress("INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST")
    @JvmName("selectSubscribeOf")
    fun <S : JediState, A> selectSubscribe(
            viewModel: JediViewModel<out S>,
            prop1: KProperty1<S, A>,
            config: SubscribeConfig<Tuple1<A>> = createConfig(),
            subscriber: RECEIVER.(A) -> Unit
    ): Disposable = (viewModel as JediViewModel<S>).selectSubscribe(prop1, config) { receiver, a -> receiver.subscriber(a) }

    /**
     * [prop1] and [prop2] of [viewModel]'s state, the properties given as plain property
     * references of the state's class, with the receiver as the callback's receiver.
     */
    @Suppress("INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST")
    @JvmName("selectSubscribeOfPair")
    fun <S : JediState, A, B> selectSubscribe(
            viewModel: JediViewModel<out S>,
            prop1: KProperty1<*, A>,
            prop2: KProperty1<*, B>,
            config: SubscribeConfig<Tuple2<A, B>> = createConfig(),
            subscriber: RECEIVER.(A, B) -> Unit
    ): Disposable = (viewModel as JediViewModel<S>).selectSubscribe(prop1 as KProperty1<S, A>, prop2 as KProperty1<S, B>,
            config, subscriber)

    /**
     * [prop1] of [viewModel]'s state: a [Fail] goes to [onFail], a [Success] or a plain (non-Async)
     * value to [onSuccess]; Loading and Uninitialized go to nobody.
     */
    @Suppress("INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST")
    @JvmName("selectSubscribeResult")
    fun <S : JediState, A> selectSubscribe(
            viewModel: JediViewModel<out S>,
            prop1: KProperty1<S, A>,
            onFail: ((RECEIVER, Throwable) -> Unit)? = null,
            onSuccess: ((RECEIVER, A) -> Unit)? = null,
            config: SubscribeConfig<Tuple1<A>> = createConfig()
    ): Disposable = (viewModel as JediViewModel<S>).selectSubscribe(prop1, config) { receiver, a ->
        when (a) {
            is Fail<*> -> onFail?.invoke(receiver, a.error)
            is Success<*>, !is Async<*> -> onSuccess?.invoke(receiver, a)
            else -> Unit
        }
    }

    /**
     * Reads viewModel1.state once and returns whatever block returns; nothing is subscribed and no
     * store is needed, so this works even while the holder's store is null.
     */
    fun <VM1 : JediViewModel<out S1>, S1 : JediState, R> withState(viewModel1: VM1,
                                                                    block: (S1) -> R): R {
        return block(viewModel1.state)
    }

    /**
     * The default bodies of the subscriptions above, with the owner and view model as arguments, for
     * an override that adds to them (Kotlin can't call a supertype's member extension through super).
     */
    companion object {
        /**
         * The whole-state subscription behind the member subscribe; an override can call it and
         * then add its own work.
         */
        fun <RECEIVER : JediStore, S : JediState> subscribe(
                owner: JediArchOwner<RECEIVER>,
                viewModel: JediViewModel<S>,
                config: SubscribeConfig<S>,
                subscriber: (RECEIVER, S) -> Unit
        ): Disposable {
            // Captures the holder rather than its store, so each emission sees whatever store is
            // current at that moment.
            val holder = owner.storeHolder
            return viewModel.subscribeInternal(owner.lifecycleOwnerHolder.lifecycleOwner, fillConfig(owner, config)) {
                // A null store makes the lambda return early: that emission is dropped without an
                // error, and later emissions are still delivered.
                subscriber(holder.store ?: return@subscribeInternal, it)
            }
        }

        /**
         * Splits the Async value of prop into three callbacks; any Async value other than Loading,
         * Fail or Success matches no branch and calls nothing.
         */
        fun <RECEIVER : JediStore, S : JediState, T> asyncSubscribe(
                owner: JediArchOwner<RECEIVER>,
                viewModel: JediViewModel<S>,
                prop: KProperty1<S, Async<T>>,
                config: SubscribeConfig<Tuple1<Async<T>>>,
                onError: ((RECEIVER, Throwable) -> Unit)?,
                onLoading: ((RECEIVER) -> Unit)?,
                onSuccess: ((RECEIVER, T) -> Unit)?
        ): Disposable {
            val holder = owner.storeHolder
            // The internal selectSubscribe is called by its full package name, which keeps it
            // apart from this companion's own selectSubscribe overloads.
            return com.bytedance.jedi.arch.internal.selectSubscribe(viewModel, owner.lifecycleOwnerHolder.lifecycleOwner, prop,
                    fillConfig(owner, config)) { async ->
                when (async) {
                    is Loading -> {
                        // The store is read before the optional callback is checked, so a null
                        // store ends the lambda whatever callbacks were given; for example,
                        // Success(5) with a store present and onSuccess set calls onSuccess(store,
                        // 5).
                        onLoading?.invoke(holder.store ?: return@selectSubscribe)
                    }
                    is Fail -> {
                        onError?.invoke(holder.store ?: return@selectSubscribe, async.error)
                    }
                    is Success -> {
                        onSuccess?.invoke(holder.store ?: return@selectSubscribe, async.value)
                    }
                }
            }
        }

        /**
         * The single-property overload passes the view model explicitly to selectSubscribe, as
         * asyncSubscribe does.
         */
        fun <RECEIVER : JediStore, S : JediState, A> selectSubscribe(
                owner: JediArchOwner<RECEIVER>,
                viewModel: JediViewModel<S>,
                prop1: KProperty1<S, A>,
                config: SubscribeConfig<Tuple1<A>>,
                subscriber: (RECEIVER, A) -> Unit
        ): Disposable {
            // Like asyncSubscribe, this takes the view model as an argument of the internal
            // function instead of calling an extension on it.
            val holder = owner.storeHolder
            return com.bytedance.jedi.arch.internal.selectSubscribe(viewModel, owner.lifecycleOwnerHolder.lifecycleOwner, prop1,
                    fillConfig(owner, config)) {
                subscriber(holder.store ?: return@selectSubscribe, it)
            }
        }

        /**
         * This and the next two overloads follow the same pattern, using the
         * selectSubscribeInternal extension with two, three or four properties.
         */
        fun <RECEIVER : JediStore, S : JediState, A, B> selectSubscribe(
                owner: JediArchOwner<RECEIVER>,
                viewModel: JediViewModel<S>,
                prop1: KProperty1<S, A>,
                prop2: KProperty1<S, B>,
                config: SubscribeConfig<Tuple2<A, B>>,
                subscriber: (RECEIVER, A, B) -> Unit
        ): Disposable {
            val holder = owner.storeHolder
            // The lambda gets the selected values already split into separate arguments and adds
            // the store in front of them; it returns early while the store is null.
            return viewModel.selectSubscribeInternal(owner.lifecycleOwnerHolder.lifecycleOwner, prop1, prop2,
                    fillConfig(owner, config)) { a, b ->
                subscriber(holder.store ?: return@selectSubscribeInternal, a, b)
            }
        }

        fun <RECEIVER : JediStore, S : JediState, A, B, C> selectSubscribe(
                owner: JediArchOwner<RECEIVER>,
                viewModel: JediViewModel<S>,
                prop1: KProperty1<S, A>,
                prop2: KProperty1<S, B>,
                prop3: KProperty1<S, C>,
                config: SubscribeConfig<Tuple3<A, B, C>>,
                subscriber: (RECEIVER, A, B, C) -> Unit
        ): Disposable {
            val holder = owner.storeHolder
            return viewModel.selectSubscribeInternal(owner.lifecycleOwnerHolder.lifecycleOwner, prop1, prop2, prop3,
                    fillConfig(owner, config)) { a, b, c ->
                subscriber(holder.store ?: return@selectSubscribeInternal, a, b, c)
            }
        }

        fun <RECEIVER : JediStore, S : JediState, A, B, C, D> selectSubscribe(
                owner: JediArchOwner<RECEIVER>,
                viewModel: JediViewModel<S>,
                prop1: KProperty1<S, A>,
                prop2: KProperty1<S, B>,
                prop3: KProperty1<S, C>,
                prop4: KProperty1<S, D>,
                config: SubscribeConfig<Tuple4<A, B, C, D>>,
                subscriber: (RECEIVER, A, B, C, D) -> Unit
        ): Disposable {
            val holder = owner.storeHolder
            return viewModel.selectSubscribeInternal(owner.lifecycleOwnerHolder.lifecycleOwner, prop1, prop2, prop3, prop4,
                    fillConfig(owner, config)) { a, b, c, d ->
                subscriber(holder.store ?: return@selectSubscribeInternal, a, b, c, d)
            }
        }
    }
}
