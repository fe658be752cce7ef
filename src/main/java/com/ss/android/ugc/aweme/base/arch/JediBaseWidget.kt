/*
 * Lets a Widget act as a JediView, so it can read and subscribe to JediViewModel state. Most
 * members first ask PatchProxy.proxy, with the shared patchRedirect, whether a proxied result
 * applies, and otherwise forward to JediView.Defaults or a super<JediView> default with this
 * widget as the view. View models come from viewModelFactory through a(). The helpers after the
 * overrides reshape calls into the overloads of a. selectSubscribe builds a config whose comparer
 * calls selector twice and compares the results with ==. The value-only helpers drop the
 * IdentitySubscriber argument. The helpers taking viewModel as a parameter carry @JvmName because
 * the extension a(prop1, subscriber) compiles to the same JVM signature.
 */
package com.ss.android.ugc.aweme.base.arch

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.aa
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ad
import com.bytedance.jedi.arch.ah
import com.bytedance.jedi.arch.ai
import com.bytedance.jedi.arch.aj
import com.bytedance.jedi.arch.ak
import com.bytedance.jedi.arch.an
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.arch.s
import com.bytedance.widget.Widget
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate

import kotlin.reflect.KProperty1

/**
 * Every override below is final, so subclasses change behaviour through their own members, not by
 * replacing this plumbing.
 */
abstract class JediBaseWidget : Widget(), JediView, an<ReflectViewModelFactory> {
    /**
     * patchRedirect is one static slot shared by all widgets of this class. Every proxied member
     * hands it to PatchProxy.proxy.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each widget gets its own ReflectViewModelFactory. a() reads the field on each call, so a
     * replacement applies only to later requests.
     */
    @JvmField
    var viewModelFactory: ReflectViewModelFactory = ReflectViewModelFactory()

    final override fun a(): ViewModelProvider.Factory = viewModelFactory

    /**
     * Whole-state subscription. Inside this extension, this is the view model, so the widget is
     * passed explicitly as this@JediBaseWidget.
     */
    final override fun <S : ab> JediViewModel<S>.a(
        config: ad<S>,
        subscriber: (IdentitySubscriber, S) -> Unit
    ): Disposable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, config, subscriber),
            this@JediBaseWidget,
            patchRedirect,
            false,
            56205
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.subscribe(this@JediBaseWidget, this, config, subscriber)
    }

    /**
     * The one-property overload; it also receives the configs built by the selectSubscribe helper
     * further down.
     */
    final override fun <S : ab, A> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        config: ad<ah<A>>,
        subscriber: (IdentitySubscriber, A) -> Unit
    ): Disposable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, prop1, config, subscriber),
            this@JediBaseWidget,
            patchRedirect,
            false,
            56197
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.selectSubscribe(this@JediBaseWidget, this, prop1, config, subscriber)
    }

    /**
     * The loading, error and success callbacks are optional. All three reach asyncSubscribe
     * exactly as given.
     */
    final override fun <S : ab, T> JediViewModel<S>.a(
        prop: KProperty1<S, com.bytedance.jedi.arch.a<T>>,
        config: ad<ah<com.bytedance.jedi.arch.a<T>>>,
        onError: ((IdentitySubscriber, Throwable) -> Unit)?,
        onLoading: ((IdentitySubscriber) -> Unit)?,
        onSuccess: ((IdentitySubscriber, T) -> Unit)?
    ): Disposable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, prop, config, onError, onLoading, onSuccess),
            this@JediBaseWidget,
            patchRedirect,
            false,
            56213
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.asyncSubscribe(this@JediBaseWidget, this, prop, config, onError, onLoading, onSuccess)
    }

    /**
     * Two-property overload. The subscribeValues helper calls it with a default-constructed
     * config.
     */
    final override fun <S : ab, A, B> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: ad<ai<A, B>>,
        subscriber: (IdentitySubscriber, A, B) -> Unit
    ): Disposable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, prop1, prop2, config, subscriber),
            this@JediBaseWidget,
            patchRedirect,
            false,
            56220
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.selectSubscribe(this@JediBaseWidget, this, prop1, prop2, config, subscriber)
    }

    /**
     * Three-property form, forwarding prop1 to prop3 in order.
     */
    final override fun <S : ab, A, B, C> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: ad<aj<A, B, C>>,
        subscriber: (IdentitySubscriber, A, B, C) -> Unit
    ): Disposable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, prop1, prop2, prop3, config, subscriber),
            this@JediBaseWidget,
            patchRedirect,
            false,
            56200
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.selectSubscribe(this@JediBaseWidget, this, prop1, prop2, prop3, config, subscriber)
    }

    /**
     * Four-property form, forwarding prop1 to prop4 in order.
     */
    final override fun <S : ab, A, B, C, D> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: ad<ak<A, B, C, D>>,
        subscriber: (IdentitySubscriber, A, B, C, D) -> Unit
    ): Disposable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, prop1, prop2, prop3, prop4, config, subscriber),
            this@JediBaseWidget,
            patchRedirect,
            false,
            56218
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.selectSubscribe(this@JediBaseWidget, this, prop1, prop2, prop3, prop4, config, subscriber)
    }

    /**
     * Reads state synchronously rather than subscribing. The select helper is a plain alias that
     * calls it.
     */
    final override fun <VM1 : JediViewModel<S1>, S1 : ab, R> a(
        viewModel1: VM1,
        block: (S1) -> R
    ): R {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(viewModel1, block),
            this,
            patchRedirect,
            false,
            56210
        )
        if (proxy.isSupported) {
            // The cast to R is unchecked because of erasure. A wrong type from the proxy shows up
            // only at the caller.
            return proxy.result as R
        }
        return super<JediView>.a(viewModel1, block)
    }

    final override fun getSubscriptionLifecycleOwner(): LifecycleOwner {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56215)
        return if (proxy.isSupported) proxy.result as LifecycleOwner else super<JediView>.getSubscriptionLifecycleOwner()
    }

    final override fun getViewStateHolder(): s {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56206)
        return if (proxy.isSupported) proxy.result as s else super<JediView>.getViewStateHolder()
    }

    /**
     * The cast from IdentitySubscriber to f throws ClassCastException when the subscriber is not
     * an f.
     */
    final override fun getSubscriber(): f {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56201)
        val receiver: IdentitySubscriber =
            if (proxy.isSupported) proxy.result as IdentitySubscriber else super<JediView>.getSubscriber()
        return receiver as f
    }

    /**
     * Falls back to the JediView default container through super<JediView>.
     */
    final override fun getActionContainer(): aa<IdentitySubscriber> {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56216)
        return if (proxy.isSupported) proxy.result as aa<IdentitySubscriber> else super<JediView>.getActionContainer()
    }

    /**
     * Returns the proxied Boolean or, without one, JediView's default for this flag.
     */
    final override fun isUniqueOnlyByDefault(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56217)
        return if (proxy.isSupported) (proxy.result as Boolean) else super<JediView>.isUniqueOnlyByDefault()
    }

    /**
     * The value is computed again on every read, with nothing cached.
     */
    val hostActivity: Activity get() {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56212)
        if (proxy.isSupported) {
            return proxy.result as Activity
        }
        // The result is cast to Activity, and the cast throws ClassCastException if it is anything
        // else.
        return com.bytedance.jedi.ext.adapter.a.b(this) as Activity
    }

    /** [selector]'s value of this view model's state, delivered again only when it changes. */
    fun <S : ab, A> JediViewModel<S>.selectSubscribe(selector: (S) -> A, subscriber: (A) -> Unit): Disposable =
            a(ad<S>(comparer = BiPredicate { old, new -> selector(old) == selector(new) })) { _, state ->
                subscriber(selector(state))
            }

    /** [prop1] of this view model's state, to a subscriber that takes the value alone. */
    fun <S : ab, A> JediViewModel<S>.a(prop1: KProperty1<S, A>, subscriber: (A) -> Unit): Disposable =
            selectSubscribe(prop1) { _: IdentitySubscriber, value: A -> subscriber(value) }

    /** [viewModel1]'s current state, read by [block] (the withState of a widget). */
    fun <VM1 : JediViewModel<S1>, S1 : ab, R> select(viewModel1: VM1, block: (S1) -> R): R = a(viewModel1, block)

    /** [prop1] of [viewModel]'s state, to a subscriber that takes the value alone. */
    @JvmName("subscribeValue")
    fun <S : ab, A> a(viewModel: JediViewModel<S>, prop1: KProperty1<S, A>, subscriber: (A) -> Unit): Disposable =
            viewModel.a(prop1, subscriber)

    /** [prop1] and [prop2] of [viewModel]'s state, to a subscriber that takes the two values. */
    @JvmName("subscribeValues")
    fun <S : ab, A, B> a(viewModel: JediViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>,
                         subscriber: (A, B) -> Unit): Disposable =
            viewModel.a(prop1, prop2, ad<ai<A, B>>()) { _: IdentitySubscriber, a: A, b: B -> subscriber(a, b) }
}
