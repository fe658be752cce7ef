package com.bytedance.jedi.arch

import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * Convenience method to obtain [ViewStateHolder] destructed with the values contained in the
 * identity.
 */
fun IdentitySubscriber.asViewStateHolder(): ViewStateHolder = this as ViewStateHolder

/**
 * Subscribes to the state of a [JediViewModel]. [StateT] is the specified type of the
 * given [viewModel] and [subscriber] is what it needs to do with the state.
 *
 * @param viewModel The instance of your ViewModel that's about to deliver values to your [subscriber]
 * @param config Subscription config
 * @param subscriber What needs to be done with the delivered [StateT] value
 *
 * @return The [Disposable] of the subscription
 */
fun <StateT: JediState> IdentitySubscriber.subscribe(
        viewModel: JediViewModel<StateT>,
        config: SubscribeConfig<StateT>,
        subscriber: (IdentitySubscriber, StateT) -> Unit)
        : Disposable = with(this as JediArchOwner<IdentitySubscriber>) { viewModel.subscribe(config, subscriber) }

/**
 * Selector subscription. [StateT] is the specified type of the given [viewModel]. [Input] is the
 * inferred type from [prop1] which you wish [subscriber] to operate on.
 *
 * @param viewModel The instance of your ViewModel that's about to deliver values to your [subscriber]
 * @param prop1 Selector that points to the field of interest
 * @param config Subscription config
 * @param subscriber How you would like to handle the incoming [Input] values
 *
 * @return The [Disposable] of the subscription
 */
fun <StateT: JediState, Input> IdentitySubscriber.selectSubscribe(
        viewModel: JediViewModel<StateT>,
        prop1: KProperty1<StateT, Input>,
        config: SubscribeConfig<SingleConfig<Input>>,
        subscriber: (IdentitySubscriber, Input) -> Unit): Disposable
        = with(this as JediArchOwner<IdentitySubscriber>) { viewModel.selectSubscribe(prop1, config, subscriber) }

/**
 * Subscribes to a field of type [Async] with separate handlers: [onFail], [onComplete] and
 * [onSuccess], each of which may be null.
 *
 * @param viewModel The instance of your ViewModel that's about to deliver values
 * @param prop Selector that points to a field of type [Async]
 * @param config Subscription config
 *
 * @return The [Disposable] of the subscription
 */
fun <StateT: JediState, Return> IdentitySubscriber.asyncSubscribe(
        viewModel: JediViewModel<StateT>,
        prop: KProperty1<StateT, Async<Return>>,
        config: SubscribeConfig<SingleConfig<Async<Return>>>,
        onFail: ((IdentitySubscriber, Throwable) -> Unit)?,
        onComplete: ((IdentitySubscriber) -> Unit)?,
        onSuccess: ((IdentitySubscriber, Return) -> Unit)?)
        : Disposable
        = with(this as JediArchOwner<IdentitySubscriber>) { viewModel.asyncSubscribe(prop, config, onFail, onComplete, onSuccess) }

/**
 * Selector subscription on two fields. [Input1] and [Input2] are the inferred types from [prop1]
 * and [prop2] which you wish [subscriber] to operate on.
 *
 * @param viewModel The instance of your ViewModel that's about to deliver values to your [subscriber]
 * @param prop1 Selector that points to the field of interest
 * @param prop2 Selector that points to another field that is met the need of [subscriber]
 * @param config Subscription config
 * @param subscriber How you would like to handle the incoming values
 *
 * @return The [Disposable] of the subscription
 */
fun <StateT: JediState, Input1, Input2> IdentitySubscriber.selectSubscribe(
        viewModel: JediViewModel<StateT>,
        prop1: KProperty1<StateT, Input1>,
        prop2: KProperty1<StateT, Input2>,
        config: SubscribeConfig<PairConfig<Input1, Input2>>,
        subscriber: (IdentitySubscriber, Input1, Input2) -> Unit)
        : Disposable
        = with(this as JediArchOwner<IdentitySubscriber>) { viewModel.selectSubscribe(prop1, prop2, config, subscriber) }

/**
 * Selector subscription on three fields. [Input1], [Input2] and [Input3] are the inferred types
 * from [prop1], [prop2] and [prop3] which you wish [subscriber] to operate on.
 *
 * @param viewModel The instance of your ViewModel that's about to deliver values to your [subscriber]
 * @param prop1 Selector that points to the field of interest
 * @param prop2 Selector that points to another field that is met the need of [subscriber]
 * @param prop3 Selector that points to another field that is met the need of [subscriber]
 * @param config Subscription config
 * @param subscriber How you would like to handle the incoming values
 *
 * @return The [Disposable] of the subscription
 */
fun <StateT: JediState, Input1, Input2, Input3> IdentitySubscriber.selectSubscribe(
        viewModel: JediViewModel<StateT>,
        prop1: KProperty1<StateT, Input1>,
        prop2: KProperty1<StateT, Input2>,
        prop3: KProperty1<StateT, Input3>,
        config: SubscribeConfig<TripleConfig<Input1, Input2, Input3>>,
        subscriber: (IdentitySubscriber, Input1, Input2, Input3) -> Unit)
        : Disposable
        = with(this as JediArchOwner<IdentitySubscriber>) { viewModel.selectSubscribe(prop1, prop2, prop3, config, subscriber) }

/**
 * Selector subscription on four fields. [Input1], [Input2], [Input3] and [Input4] are the inferred
 * types from [prop1], [prop2], [prop3] and [prop4] which you wish [subscriber] to operate on.
 *
 * @param viewModel The instance of your ViewModel that's about to deliver values to your [subscriber]
 * @param prop1 Selector that points to the field of interest
 * @param prop2 Selector that points to another field that is met the need of [subscriber]
 * @param prop3 Selector that points to another field that is met the need of [subscriber]
 * @param prop4 Selector that points to another field that is met the need of [subscriber]
 * @param config Subscription config
 * @param subscriber How you would like to handle the incoming values
 *
 * @return The [Disposable] of the subscription
 */
fun <StateT: JediState, Input1, Input2, Input3, Input4>
        /**
         * Each variant casts the receiver to JediArchOwner, so a receiver that does not implement
         * it throws ClassCastException.
         */
        IdentitySubscriber.selectSubscribe(
        viewModel: JediViewModel<StateT>,
        prop1: KProperty1<StateT, Input1>,
        prop2: KProperty1<StateT, Input2>,
        prop3: KProperty1<StateT, Input3>,
        prop4: KProperty1<StateT, Input4>,
        config: SubscribeConfig<QuadConfig<Input1, Input2, Input3, Input4>>,
        subscriber: (IdentitySubscriber, Input1, Input2, Input3, Input4) -> Unit)
        : Disposable
        = with(this as JediArchOwner<IdentitySubscriber>) { viewModel.selectSubscribe(prop1, prop2, prop3, prop4, config, subscriber) }

/**
 * To obtain the current [StateT] from a certain [ViewModelT] extended from [JediViewModel] and use
 * it immediately.
 *
 * @param viewModel1 Specifies how it operates.
 * @param block How you would like to handle the incoming [Return] value
 *
 * @return [Return] value computed from the current [StateT]
 */
fun <ViewModelT : JediViewModel<StateT>, StateT : JediState, Return>
        /**
         * The block runs on the state read at call time, and its result is returned directly.
         */
        IdentitySubscriber.withState(
        viewModel1: ViewModelT,
        block: (StateT) -> Return): Return
        = (this as JediArchOwner<IdentitySubscriber>).withState(viewModel1, block)

/**
 * Convenience method to obtain [ActionContainer<IdentitySubscriber>] destructed with the values
 * contained in the identity.
 */
fun IdentitySubscriber.asActionContainer(): ActionContainer<IdentitySubscriber>
        = this as ActionContainer<IdentitySubscriber>

/**
 * Convenience method to obtain [LifecycleOwner] destructed with the values contained in the
 * identity.
 */
fun IdentitySubscriber.asLifecycleOwner(): LifecycleOwner = this as LifecycleOwner

/**
 * Useful when specifying the type of your [IdentitySubscriber] within some [withState] or
 * [selectSubscribe] scope
 */
fun IdentitySubscriber.asIdentitySubscriber(): IdentitySubscriber = this

/**
 * Always reports the subscriber as valid
 */
fun IdentitySubscriber.isValid(): Boolean {
    // Never checks the lifecycle; callers get true in every case.
    return true
}
