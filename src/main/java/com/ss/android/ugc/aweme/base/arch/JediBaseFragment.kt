/*
 * Adapts an AmeBaseFragment to the JediView contract, so a fragment can read and subscribe to
 * JediViewModel state. Most methods first pass their arguments to PatchProxy.proxy along with the
 * shared patchRedirect. When that result reports isSupported, its value is returned; otherwise the
 * method runs its own body. The subscription overloads forward to JediView.Defaults with this
 * fragment as the view, and the remaining overrides fall back to the JediView defaults through
 * super<JediView>. View models are built by viewModelFactory, which a() hands out. Views found by
 * id are cached per fragment, and onDestroyView empties the cache after the view is gone.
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
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment

import io.reactivex.disposables.Disposable

import java.util.HashMap

import kotlin.reflect.KProperty1

/**
 * General Fragment implementation with LifecycleOwner and ViewModel support.
 *
 */
abstract class JediBaseFragment : AmeBaseFragment(), JediView, an<ReflectViewModelFactory> {

    /**
     * patchRedirect is one static slot shared by every instance. Each proxied method below passes
     * it to PatchProxy.proxy, whose isSupported result decides whether the method's own body runs.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Without a supported proxy result, the container comes from the JediView default, selected
     * explicitly with super<JediView>.
     */
    final override fun getActionContainer(): aa<IdentitySubscriber> {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56173)
        if (proxy.isSupported) {
            return proxy.result as aa<IdentitySubscriber>
        }
        return super<JediView>.getActionContainer()
    }

    /**
     * a() returns whatever this field holds at the moment it is called, so reassigning the field
     * affects only view models requested afterwards.
     */
    @JvmField
    var viewModelFactory: ReflectViewModelFactory =
        ReflectViewModelFactory()

    /**
     * This is the only override in the class that does not consult PatchProxy first.
     */
    final override fun a(): ViewModelProvider.Factory =
        viewModelFactory

    /**
     * Subscribes to the whole state of the receiver view model. The returned Disposable is the one
     * JediView.Defaults.subscribe produces, or the proxied one.
     */
    final override fun <S : ab> JediViewModel<S>.a(
        config: ad<S>,
        subscriber: (IdentitySubscriber, S) -> Unit
    ): Disposable {
        // The fragment is named as this@JediBaseFragment because plain this inside this extension
        // function is the view model. That view model also goes first in the argument array.
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, config, subscriber),
            this@JediBaseFragment,
            patchRedirect,
            false,
            56167
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.subscribe(this@JediBaseFragment, this, config, subscriber)
    }

    /**
     * Same flow, but for a single property, prop1. The call is forwarded to the one-property
     * JediView.Defaults.selectSubscribe.
     */
    final override fun <S : ab, A> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        config: ad<ah<A>>,
        subscriber: (IdentitySubscriber, A) -> Unit
    ): Disposable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, prop1, config, subscriber),
            this@JediBaseFragment,
            patchRedirect,
            false,
            56162
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.selectSubscribe(this@JediBaseFragment, this, prop1, config, subscriber)
    }

    /**
     * Each of the three callbacks may be null. They are passed unchanged to
     * JediView.Defaults.asyncSubscribe, which decides how a missing one is treated.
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
            this@JediBaseFragment,
            patchRedirect,
            false,
            56172
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.asyncSubscribe(this@JediBaseFragment, this, prop, config, onError, onLoading, onSuccess)
    }

    /**
     * Two-property form; it differs from the one-property form only in arity.
     */
    final override fun <S : ab, A, B> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: ad<ai<A, B>>,
        subscriber: (IdentitySubscriber, A, B) -> Unit
    ): Disposable {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(this, prop1, prop2, config, subscriber),
            this@JediBaseFragment,
            patchRedirect,
            false,
            56161
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.selectSubscribe(this@JediBaseFragment, this, prop1, prop2, config, subscriber)
    }

    /**
     * Three-property form; it keeps the same proxy-then-forward order.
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
            this@JediBaseFragment,
            patchRedirect,
            false,
            56153
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.selectSubscribe(this@JediBaseFragment, this, prop1, prop2, prop3, config, subscriber)
    }

    /**
     * Four-property form, the widest overload here; prop1 to prop4 reach selectSubscribe in the
     * same order they are given.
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
            this@JediBaseFragment,
            patchRedirect,
            false,
            56175
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable
        }
        return JediView.Defaults.selectSubscribe(this@JediBaseFragment, this, prop1, prop2, prop3, prop4, config, subscriber)
    }

    /**
     * Unlike the extension overloads, the receiver here is an ordinary parameter. That is why
     * plain this is the patched object, and the fallback is the JediView default of a.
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
            56170
        )
        if (proxy.isSupported) {
            // The cast to R is unchecked because of generic erasure. A mismatched proxy result
            // fails only where the caller uses it.
            return proxy.result as R
        }
        return super<JediView>.a(viewModel1, block)
    }

    /**
     * The lifecycle owner returned here is the one that JediView's default body supplies unless a
     * proxy result takes its place.
     */
    final override fun getSubscriptionLifecycleOwner(): LifecycleOwner {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56159)
        return if (proxy.isSupported) proxy.result as LifecycleOwner else super<JediView>.getSubscriptionLifecycleOwner()
    }

    final override fun getViewStateHolder(): s {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56156)
        return if (proxy.isSupported) proxy.result as s else super<JediView>.getViewStateHolder()
    }

    /**
     * The subscriber is first obtained as an IdentitySubscriber and then cast to f. The cast
     * throws ClassCastException if the object is not an f.
     */
    final override fun getSubscriber(): f {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56154)
        val receiver: IdentitySubscriber =
            if (proxy.isSupported) proxy.result as IdentitySubscriber else super<JediView>.getSubscriber()
        return receiver as f
    }

    /**
     * Returns the proxied Boolean or, without one, JediView's default for this flag.
     */
    final override fun isUniqueOnlyByDefault(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 56174)
        return if (proxy.isSupported) (proxy.result as Boolean) else super<JediView>.isUniqueOnlyByDefault()
    }

    /**
     * The cache stays null until the first findView call. It maps a view id to the view found
     * under the root at lookup time.
     */
    private var viewCache: HashMap<Int, View?>? = null

    open fun findView(resId: Int): View? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(resId),
            this,
            patchRedirect,
            false,
            56160
        )
        if (proxy.isSupported) {
            return proxy.result as View?
        }
        // The map is created lazily, so a fragment that never calls findView never allocates it.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![resId]
        // A null entry means either never looked up or not found. In both cases the lookup runs
        // again, so an id missing from the layout is searched on every call.
        if (view == null) {
            // Before the fragment has a view, or after it is destroyed, the method returns null
            // and stores nothing.
            val root = getView() ?: return null
            view = root.findViewById(resId)
            // The result is stored even when findViewById returns null. As described above, that
            // entry is then searched again on the next call.
            viewCache!![resId] = view
        }
        return view
    }

    /** [findView] under the name the cover pages call it. */
    open fun findCachedView(id: Int): View? = findView(id)

    /** [clearViewCache] under the name the cover pages call it. */
    open fun clearCachedViews() = clearViewCache()

    /**
     * Clears the entries but keeps the map. If findView was never called, this does nothing.
     */
    open fun clearViewCache() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                56163
            ).isSupported
        ) {
            return
        }
        viewCache?.clear()
    }

    /**
     * When the proxy result is supported, the method returns before both super.onDestroyView and
     * the cache clearing.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                56177
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
        // Clearing happens after super.onDestroyView. Later findView calls then search the next
        // view rather than returning views of the destroyed one.
        clearViewCache()
    }

    /** [viewModel1]'s current state, read by [block] (the withState of a fragment). */
    fun <VM1 : JediViewModel<S1>, S1 : ab, R> select(viewModel1: VM1, block: (S1) -> R): R = a(viewModel1, block)
}
