/*
 * Makes a Widget usable as a Jedi view. The subscription methods hand each call to JediArchOwner,
 * with the widget as owner and the receiver view model as source. withState, the view model
 * context, the state store, the state container and the attachment flag defer to the JediView
 * interface defaults. Every member first passes its arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect and returns the redirected result whenever isSupported is true, so its own
 * body runs only otherwise. The class keeps no state beyond that shared field.
 */
package com.ss.android.ugc.aweme.mix

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.ActionContainer
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.JediViewModelContext
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.PairConfig
import com.bytedance.jedi.arch.QuadConfig
import com.bytedance.jedi.arch.SingleConfig
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.TripleConfig
import com.bytedance.jedi.arch.ViewStateHolder
import com.bytedance.widget.Widget
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

// Widget that forwards every JediView member to the interface's default implementation.
class JediWidget : Widget(), com.bytedance.jedi.arch.JediView {

    /**
     * Static and shared by every member; each call checks it through PatchProxy before running its
     * own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Exposes whatever getSubscriptionLifecycleOwner returns as a property; no lifecycle object is
     * created here.
     */
    val lifecycleOwner: LifecycleOwner
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 139897)
            if (result.isSupported) {
                return result.result as LifecycleOwner
            }
            return getSubscriptionLifecycleOwner()
        }

    override fun <S : JediState> JediViewModel<S>.subscribe(
        config: SubscribeConfig<S>,
        subscriber: IdentitySubscriber.(S) -> Unit
    ): Disposable {
        // Inside this extension, this is the view model and this@JediWidget is the widget, so the
        // argument array carries the view model first while the widget is passed as the patch
        // target.
        val result = PatchProxy.proxy(arrayOf<Any?>(this, config, subscriber), this@JediWidget, changeQuickRedirect, false, 139888)
        if (result.isSupported) {
            return result.result as Disposable
        } else {
            // The widget acts as the subscription owner and the view model as the state source;
            // the Disposable comes straight from JediArchOwner.
            return JediArchOwner.subscribe(this@JediWidget, this, config, subscriber)
        }
    }

    override fun <S : JediState, A> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<SingleConfig<A>>,
        subscriber: IdentitySubscriber.(A) -> Unit
    ): Disposable {
        // Single-property form: the subscriber receives only the value of prop1, with config
        // wrapped in SingleConfig.
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop1, config, subscriber), this@JediWidget, changeQuickRedirect, false, 139881)
        if (result.isSupported) {
            return result.result as Disposable
        } else {
            return JediArchOwner.selectSubscribe(this@JediWidget, this, prop1, config, subscriber)
        }
    }

    override fun <S : JediState, T> JediViewModel<S>.asyncSubscribe(
        prop: KProperty1<S, Async<T>>,
        config: SubscribeConfig<SingleConfig<Async<T>>>,
        errorHandler: (IdentitySubscriber.(Throwable) -> Unit)?,
        emptyHandler: (IdentitySubscriber.() -> Unit)?,
        successHandler: (IdentitySubscriber.(T) -> Unit)?
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop, config, errorHandler, emptyHandler, successHandler), this@JediWidget, changeQuickRedirect, false, 139895)
        if (result.isSupported) {
            return result.result as Disposable
        } else {
            // The three handlers are passed through unchanged, nulls included, so which Async
            // outcomes get a callback is left to JediArchOwner.
            return JediArchOwner.asyncSubscribe(this@JediWidget, this, prop, config, errorHandler, emptyHandler, successHandler)
        }
    }

    override fun <S : JediState, A, B> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<PairConfig<A, B>>,
        subscriber: IdentitySubscriber.(A, B) -> Unit
    ): Disposable {
        // Two-property form; the two selected values reach the subscriber as A and B, configured
        // through PairConfig.
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop1, prop2, config, subscriber), this@JediWidget, changeQuickRedirect, false, 139902)
        if (result.isSupported) {
            return result.result as Disposable
        } else {
            return JediArchOwner.selectSubscribe(this@JediWidget, this, prop1, prop2, config, subscriber)
        }
    }

    override fun <S : JediState, A, B, C> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<TripleConfig<A, B, C>>,
        subscriber: IdentitySubscriber.(A, B, C) -> Unit
    ): Disposable {
        // Three-property form, configured through TripleConfig, with the same owner and receiver
        // order as the other overloads.
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop1, prop2, prop3, config, subscriber), this@JediWidget, changeQuickRedirect, false, 139884)
        if (result.isSupported) {
            return result.result as Disposable
        } else {
            return JediArchOwner.selectSubscribe(this@JediWidget, this, prop1, prop2, prop3, config, subscriber)
        }
    }

    override fun <S : JediState, A, B, C, D> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<QuadConfig<A, B, C, D>>,
        subscriber: IdentitySubscriber.(A, B, C, D) -> Unit
    ): Disposable {
        // Four-property form, configured through QuadConfig, the largest selection this class
        // offers.
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop1, prop2, prop3, prop4, config, subscriber), this@JediWidget, changeQuickRedirect, false, 139900)
        if (result.isSupported) {
            return result.result as Disposable
        } else {
            return JediArchOwner.selectSubscribe(this@JediWidget, this, prop1, prop2, prop3, prop4, config, subscriber)
        }
    }

    override fun <VM1 : JediViewModel<out S1>, S1 : JediState, R> withState(viewModel1: VM1, block: S1.() -> R): R {
        val result = PatchProxy.proxy(arrayOf<Any?>(viewModel1, block), this, changeQuickRedirect, false, 139893)
        if (result.isSupported) {
            // The redirected result is cast to R without a real type check because R is erased at
            // run time, so a value of the wrong type would only fail where the caller uses it.
            return result.result as R
        } else {
            return super.withState(viewModel1, block)
        }
    }

    override fun getViewModelContext(): JediViewModelContext {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 139885)
        val subscriber: IdentitySubscriber = if (result.isSupported) {
            result.result as IdentitySubscriber
        } else {
            super.getViewModelContext()
        }
        // Both the redirected and the default value pass through IdentitySubscriber before being
        // cast to JediViewModelContext, so the object must implement both types or a
        // ClassCastException is thrown.
        return subscriber as JediViewModelContext
    }

    override val stateStore: ViewStateHolder
        get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 139889)
        if (result.isSupported) {
            return result.result as ViewStateHolder
        } else {
            // Falls back to the state holder defined by the JediView interface default.
            return super.stateStore
        }
    }

    override fun getStateContainer(): ActionContainer<IdentitySubscriber> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 139898)
        if (result.isSupported) {
            return result.result as ActionContainer<IdentitySubscriber>
        } else {
            // The default container comes from the JediView interface, typed to
            // IdentitySubscriber.
            return super.getStateContainer()
        }
    }

    override val isViewAttached: Boolean
        get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 139899)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // Attachment status is taken from the interface default; this class adds no check of
            // its own.
            return super.isViewAttached
        }
    }
}
