/*
 * Gives widgets a base that plugs into the Jedi view architecture, creating view models through
 * the ReflectViewModelFactory it holds. Each override except getViewModelFactory first calls
 * PatchProxy.proxy with its arguments, this, the shared changeQuickRedirect and its own integer
 * constant. If that result reports isSupported, its value is cast and returned. Otherwise the call
 * goes to JediView.DefaultImpls with this as the view. Subscriptions, state reads, lifecycle
 * owner, subscriber, action container and the active check all take this path, so a redirect set
 * in the companion can replace any of them at runtime. getHostActivity uses the same check but
 * falls back to AdapterExtensions.getActivity.
 */
package com.ss.android.ugc.aweme.commerce.sdk.base

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.jedi.arch.ActionContainer
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediSubscriber
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.PairConfig
import com.bytedance.jedi.arch.QuadConfig
import com.bytedance.jedi.arch.SingleConfig
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.TripleConfig
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.ViewStateHolder
import com.bytedance.jedi.ext.adapter.AdapterExtensions
import com.bytedance.widget.Widget
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.arch.ReflectViewModelFactory

import io.reactivex.disposables.Disposable

import kotlin.reflect.KProperty1

/**
 * Abstract, so subclasses supply the widget itself, while the Jedi overrides below are final and
 * subclasses cannot change how subscriptions or state access are routed.
 */
abstract class JediWidget : Widget(), JediView, FactoryProvider<ReflectViewModelFactory> { companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Public and mutable: getViewModelFactory returns whatever instance this field holds when it
     * is called, so reassigning it changes what later calls receive.
     */
    @JvmField
    var reflectViewModelFactory = ReflectViewModelFactory()

    /**
     * Returns the field directly, with none of the PatchProxy check that the other overrides
     * perform.
     */
    final override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return reflectViewModelFactory
    }

    /**
     * Whole-state subscription. The array passed to the proxy lists viewModel, config and
     * subscriber in parameter order, and the Disposable comes from either the patch or JediView's
     * default.
     */
    final override fun <S : JediState> subscribe(viewModel: JediViewModel<S>, config: SubscribeConfig<S>, subscriber: (IdentitySubscriber, S) -> Unit): Disposable? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(viewModel, config, subscriber), this, changeQuickRedirect, false, 67309)
        // The patched branch casts to Disposable?, so a patch that returns any other non-null type
        // throws ClassCastException here instead of in the caller.
        return if (patchRedisResult.isSupported) patchRedisResult.result as Disposable? else JediView.DefaultImpls.subscribe(this, viewModel, config, subscriber)
    }

    /**
     * Variant with one property: prop1 selects the single value of S that the subscriber receives,
     * and config is typed with SingleConfig to match.
     */
    final override fun <S : JediState, A> selectSubscribe(viewModel: JediViewModel<S>, prop1: KProperty1<S, A>, config: SubscribeConfig<SingleConfig<A>>, subscriber: (IdentitySubscriber, A) -> Unit): Disposable? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(viewModel, prop1, config, subscriber), this, changeQuickRedirect, false, 67301)
        return if (patchRedisResult.isSupported) patchRedisResult.result as Disposable? else JediView.DefaultImpls.selectSubscribe(this, viewModel, prop1, config, subscriber)
    }

    /**
     * onError, onLoading and onSuccess are each nullable and are passed on unchanged, so a caller
     * can handle only the phases of the Async value it needs.
     */
    final override fun <S : JediState, T> asyncSubscribe(viewModel: JediViewModel<S>, prop: KProperty1<S, Async<T>>, config: SubscribeConfig<SingleConfig<Async<T>>>, onError: ((IdentitySubscriber, Throwable) -> Unit)?, onLoading: ((IdentitySubscriber) -> Unit)?, onSuccess: ((IdentitySubscriber, T) -> Unit)?): Disposable? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(viewModel, prop, config, onError, onLoading, onSuccess), this, changeQuickRedirect, false, 67317)
        return if (patchRedisResult.isSupported) patchRedisResult.result as Disposable? else JediView.DefaultImpls.asyncSubscribe(this, viewModel, prop, config, onError, onLoading, onSuccess)
    }

    /**
     * Variant with two properties. It is the same as the single-property form except that the
     * subscriber receives both selected values together.
     */
    final override fun <S : JediState, A, B> selectSubscribe(viewModel: JediViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, config: SubscribeConfig<PairConfig<A, B>>, subscriber: (IdentitySubscriber, A, B) -> Unit): Disposable? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(viewModel, prop1, prop2, config, subscriber), this, changeQuickRedirect, false, 67324)
        return if (patchRedisResult.isSupported) patchRedisResult.result as Disposable? else JediView.DefaultImpls.selectSubscribe(this, viewModel, prop1, prop2, config, subscriber)
    }

    /**
     * Variant with three properties, typed with TripleConfig; the array order matches the
     * parameter order.
     */
    final override fun <S : JediState, A, B, C> selectSubscribe(viewModel: JediViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, config: SubscribeConfig<TripleConfig<A, B, C>>, subscriber: (IdentitySubscriber, A, B, C) -> Unit): Disposable? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(viewModel, prop1, prop2, prop3, config, subscriber), this, changeQuickRedirect, false, 67304)
        return if (patchRedisResult.isSupported) patchRedisResult.result as Disposable? else JediView.DefaultImpls.selectSubscribe(this, viewModel, prop1, prop2, prop3, config, subscriber)
    }

    /**
     * Variant with four properties, typed with QuadConfig; this is the widest selectSubscribe
     * overload in this class.
     */
    final override fun <S : JediState, A, B, C, D> selectSubscribe(viewModel: JediViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, prop4: KProperty1<S, D>, config: SubscribeConfig<QuadConfig<A, B, C, D>>, subscriber: (IdentitySubscriber, A, B, C, D) -> Unit): Disposable? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(viewModel, prop1, prop2, prop3, prop4, config, subscriber), this, changeQuickRedirect, false, 67322)
        return if (patchRedisResult.isSupported) patchRedisResult.result as Disposable? else JediView.DefaultImpls.selectSubscribe(this, viewModel, prop1, prop2, prop3, prop4, config, subscriber)
    }

    /**
     * Returns what block computes from the state of viewModel1. The patched branch is an unchecked
     * cast to R because of type erasure, so a wrong type only fails where the caller uses the
     * value.
     */
    final override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(viewModel1: VM1, block: (S1) -> R): R {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(viewModel1, block), this, changeQuickRedirect, false, 67314)
        return if (patchRedisResult.isSupported) patchRedisResult.result as R else JediView.DefaultImpls.withState(this, viewModel1, block)
    }

    /**
     * Takes no arguments, so an empty array goes to the proxy, which is the same for every getter
     * below.
     */
    final override fun getLifecycleOwner(): LifecycleOwner? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 67319)
        return if (patchRedisResult.isSupported) patchRedisResult.result as LifecycleOwner? else JediView.DefaultImpls.getLifecycleOwner(this)
    }

    final override fun getViewStateHolder(): ViewStateHolder? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 67310)
        return if (patchRedisResult.isSupported) patchRedisResult.result as ViewStateHolder? else JediView.DefaultImpls.getViewStateHolder(this)
    }

    /**
     * The patched value is cast to IdentitySubscriber and the result of either branch is then cast
     * to JediSubscriber, so a patch must return null or an object of both types.
     */
    final override fun getSubscriber(): JediSubscriber? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 67305)
        return (if (patchRedisResult.isSupported) patchRedisResult.result as IdentitySubscriber? else JediView.DefaultImpls.getSubscriber(this)) as JediSubscriber?
    }

    final override fun getActionContainer(): ActionContainer<IdentitySubscriber>? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 67320)
        return if (patchRedisResult.isSupported) patchRedisResult.result as ActionContainer<IdentitySubscriber>? else JediView.DefaultImpls.getActionContainer(this)
    }

    /**
     * The patched branch casts to non-null Boolean, so a patch that returns null throws here.
     */
    final override fun isActive(): Boolean {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 67321)
        return if (patchRedisResult.isSupported) patchRedisResult.result as Boolean else JediView.DefaultImpls.isActive(this)
    }

    /**
     * Not final and not part of JediView. The fallback result of
     * AdapterExtensions.getActivity(this) is cast to Activity?, so callers must handle null.
     */
    fun getHostActivity(): Activity? {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 67316)
        return if (patchRedisResult.isSupported) patchRedisResult.result as Activity? else AdapterExtensions.getActivity(this) as Activity?
    }

}
