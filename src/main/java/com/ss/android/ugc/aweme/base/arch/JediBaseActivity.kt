/*
 * Base activity that connects the Jedi view-model architecture to AmeSSActivity. It supplies a
 * ReflectViewModelFactory for view models, caches findViewById lookups, and implements the
 * JediView subscription and state helpers by handing them to the JediView defaults with itself as
 * the view. Every patched override first asks PatchProxy, using the shared companion
 * changeQuickRedirect. It returns that result when isSupported is true and otherwise falls through
 * to the default. The JediView members are final, so subclasses inherit this delegation unchanged.
 */
package com.ss.android.ugc.aweme.base.arch

import android.view.View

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
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity

import io.reactivex.disposables.Disposable

import java.util.HashMap

import kotlin.reflect.KProperty1

/**
 * Implements an with ReflectViewModelFactory as its type argument; the factory instance below is
 * what a() returns.
 */
abstract class JediBaseActivity : AmeSSActivity(), JediView, an<ReflectViewModelFactory> {
    @JvmField
    var viewModelFactory = ReflectViewModelFactory()
    // Views looked up by id; a missing view is cached as null as well.
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns the view for id and creates the map on first use. HashMap.get gives null both for an
     * absent key and for a stored null, so an id with no view is searched with findViewById again
     * on every call, and its null entry is written again.
     */
    open fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any>(id), this, changeQuickRedirect, false, 56135)
        if (result.isSupported) {
            return result.result as View?
        } else {
            if (viewCache == null) {
                viewCache = HashMap()
            }

            var cachedView = viewCache!![id]
            if (cachedView == null) {
                cachedView = findViewById(id)
                viewCache!![id] = cachedView
            }

            return cachedView
        }
    }

    /**
     * Returns the field itself, so the factory in use is whatever viewModelFactory holds at the
     * moment of the call.
     */
    final override fun a(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    final override fun getSubscriptionLifecycleOwner(): LifecycleOwner {
        // The empty argument array and this as the target go to PatchProxy; only when the result
        // reports isSupported does its value replace the JediView default below.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 56134)
        if (result.isSupported) {
            return result.result as LifecycleOwner
        } else {
            return super<JediView>.getSubscriptionLifecycleOwner()
        }
    }

    final override fun getViewStateHolder(): s {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 56131)
        if (result.isSupported) {
            return result.result as s
        } else {
            return super<JediView>.getViewStateHolder()
        }
    }

    final override fun getSubscriber(): f {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 56129)
        if (result.isSupported) {
            return result.result as f
        } else {
            // The default is cast to f, so a default of another type would throw
            // ClassCastException here.
            return super<JediView>.getSubscriber() as f
        }
    }

    final override fun getActionContainer(): aa<IdentitySubscriber> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 56148)
        @Suppress("UNCHECKED_CAST")
        if (result.isSupported) {
            return result.result as aa<IdentitySubscriber>
        } else {
            return super<JediView>.getActionContainer()
        }
    }

    final override fun isUniqueOnlyByDefault(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 56149)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            return super<JediView>.isUniqueOnlyByDefault()
        }
    }

    /**
     * Whole-state subscription: the receiver is the view model and this@JediBaseActivity is the
     * view, so both are passed explicitly to JediView.Defaults.subscribe; disposing the returned
     * Disposable ends the subscription.
     */
    final override fun <S : ab> JediViewModel<S>.a(config: ad<S>, subscriber: (IdentitySubscriber, S) -> Unit): Disposable {
        // Inside these extension overrides, plain this is the view-model receiver, so PatchProxy
        // gets it as the first argument while the activity is passed as the target object.
        val result = PatchProxy.proxy(arrayOf<Any>(this, config, subscriber), this@JediBaseActivity, changeQuickRedirect, false, 56142)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            JediView.Defaults.subscribe(this@JediBaseActivity, this, config, subscriber)
        }
    }

    /**
     * All these overloads share the name a; Kotlin chooses among them by argument count and types,
     * and this one takes a single KProperty1 and routes it to selectSubscribe.
     */
    final override fun <S : ab, A> JediViewModel<S>.a(prop1: KProperty1<S, A>, config: ad<ah<A>>, subscriber: (IdentitySubscriber, A) -> Unit): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any>(this, prop1, config, subscriber), this@JediBaseActivity, changeQuickRedirect, false, 56137)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            JediView.Defaults.selectSubscribe(this@JediBaseActivity, this, prop1, config, subscriber)
        }
    }

    /**
     * Async variant: prop must select a property of type com.bytedance.jedi.arch.a<T>. The three
     * nullable callbacks are forwarded as given to asyncSubscribe, which is why the argument array
     * is typed Any?.
     */
    final override fun <S : ab, T> JediViewModel<S>.a(prop: KProperty1<S, com.bytedance.jedi.arch.a<T>>, config: ad<ah<com.bytedance.jedi.arch.a<T>>>, onFail: ((IdentitySubscriber, Throwable) -> Unit)?, onLoading: ((IdentitySubscriber) -> Unit)?, onSuccess: ((IdentitySubscriber, T) -> Unit)?): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any?>(this, prop, config, onFail, onLoading, onSuccess), this@JediBaseActivity, changeQuickRedirect, false, 56147)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            JediView.Defaults.asyncSubscribe(this@JediBaseActivity, this, prop, config, onFail, onLoading, onSuccess)
        }
    }

    /**
     * The two-, three- and four-property overloads differ only in arity and follow the
     * one-property path, passing each KProperty1 in order to the matching selectSubscribe.
     */
    final override fun <S : ab, A, B> JediViewModel<S>.a(prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, config: ad<ai<A, B>>, subscriber: (IdentitySubscriber, A, B) -> Unit): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any>(this, prop1, prop2, config, subscriber), this@JediBaseActivity, changeQuickRedirect, false, 56136)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            JediView.Defaults.selectSubscribe(this@JediBaseActivity, this, prop1, prop2, config, subscriber)
        }
    }

    final override fun <S : ab, A, B, C> JediViewModel<S>.a(prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, config: ad<aj<A, B, C>>, subscriber: (IdentitySubscriber, A, B, C) -> Unit): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any>(this, prop1, prop2, prop3, config, subscriber), this@JediBaseActivity, changeQuickRedirect, false, 56128)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            JediView.Defaults.selectSubscribe(this@JediBaseActivity, this, prop1, prop2, prop3, config, subscriber)
        }
    }

    final override fun <S : ab, A, B, C, D> JediViewModel<S>.a(prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, prop4: KProperty1<S, D>, config: ad<ak<A, B, C, D>>, subscriber: (IdentitySubscriber, A, B, C, D) -> Unit): Disposable {
        val result = PatchProxy.proxy(arrayOf<Any>(this, prop1, prop2, prop3, prop4, config, subscriber), this@JediBaseActivity, changeQuickRedirect, false, 56150)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            JediView.Defaults.selectSubscribe(this@JediBaseActivity, this, prop1, prop2, prop3, prop4, config, subscriber)
        }
    }

    /**
     * Calls block with an S1 value obtained through the JediView default for viewModel1 and
     * returns what block returns; the unchecked cast accepts a patched result as R.
     */
    final override fun <VM1 : JediViewModel<S1>, S1 : ab, R> a(viewModel1: VM1, block: (S1) -> R): R {
        val result = PatchProxy.proxy(arrayOf<Any>(viewModel1, block), this, changeQuickRedirect, false, 56145)
        @Suppress("UNCHECKED_CAST")
        return if (result.isSupported) {
            result.result as R
        } else {
            super<JediView>.a(viewModel1, block)
        }
    }

    companion object {
        /**
         * A single static field for the whole class, read by every PatchProxy.proxy call in it
         * regardless of instance.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
