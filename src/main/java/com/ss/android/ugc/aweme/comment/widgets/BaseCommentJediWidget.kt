/*
 * Base for comment widgets that act as a JediView. It binds child views lazily by id, hides views,
 * exposes the content view's context, and forwards each subscribe, selectSubscribe and
 * asyncSubscribe call to JediArchOwner with itself as the owner. Every method and property getter
 * first calls PatchProxy.proxy with its arguments and a numeric id. When the result isSupported,
 * that result is returned and the normal body is skipped. bindView delegates and viewContext need
 * contentView to be set before they are read.
 */
package com.ss.android.ugc.aweme.comment.widgets

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.ActionContainer
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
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
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1

/**
 * Subclasses inherit the JediView wiring below. Where the proxy gives no result, JediView's
 * default members are reached through super.
 */
abstract class BaseCommentJediWidget : Widget(), JediView {
    /**
     * Meant for use with by, as in val title by bindView<TextView>(id). The view is not looked up
     * until the property is first read.
     */
    fun <T : View?> bindView(viewId: Int): ViewIdDelegate<T> {
        val patch = PatchProxy.proxy(
            arrayOf(viewId), this, patchRedirect, false,
            65280,
        )
        if (patch.isSupported) {
            return patch.result as ViewIdDelegate<T>
        }
        return ViewIdDelegate(viewId)
    }

    fun hide(vararg views: View) {
        // The vararg array itself is wrapped as the single proxy argument, so a patch sees one
        // array, not each view.
        val patch = PatchProxy.proxy(
            arrayOf(views), this,
            patchRedirect, false, 65268,
        )
        if (patch.isSupported) {
            return
        }
        // GONE takes the views out of layout as well as out of sight. A call with no views does
        // nothing.
        for (view in views) {
            view.visibility = View.GONE
        }
    }

    /**
     * Looks up the view with the given id in the widget's content view on first access
     * and caches it.
     */
    class ViewIdDelegate<T : View?>(private val viewId: Int) {
        /**
         * Cached per delegate, so each bound property looks up its view only once. A view that
         * later leaves the content view is still returned.
         */
        private var view: T? = null

        operator fun getValue(thisRef: BaseCommentJediWidget, property: KProperty<*>): T
        {
            val patch = PatchProxy.proxy(
                arrayOf(thisRef, property), this, patchRedirect, false,
                65256,
            )
            if (patch.isSupported) {
                return patch.result as T
            }
            if (view == null) {
                // Both non-null assertions throw: the first if the widget has no content view yet,
                // the second if no child carries viewId.
                view = thisRef.contentView!!.findViewById<T>(viewId)!!
            }
            return view!!
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    val viewContext: Context
        get() {
            val patch = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 65270)
            if (patch.isSupported) {
                return patch.result as Context
            }
            // Throws while contentView is still null, so read this only after the widget's view
            // exists.
            return contentView!!.context
        }

    /**
     * Passes the widget as the owning view, together with the receiver view model, on to
     * JediArchOwner. In the proxy call, this is the view model, while the target is the widget.
     */
    override fun <S : JediState> JediViewModel<S>.subscribe(
        config: SubscribeConfig<S>,
        subscriber: (IdentitySubscriber, S) -> Unit
    ): Disposable {
        val patch = PatchProxy.proxy(
            arrayOf(this, config, subscriber), this@BaseCommentJediWidget, patchRedirect, false,
            65274,
        )
        if (patch.isSupported) {
            return patch.result as Disposable
        }
        return JediArchOwner.subscribe(this@BaseCommentJediWidget, this, config, subscriber)
    }

    /**
     * Like subscribe, but the subscriber receives only the value of the one selected state
     * property rather than the whole state.
     */
    override fun <S : JediState, A> JediViewModel<S>.selectSubscribe(
        property: KProperty1<S, A>,
        config: SubscribeConfig<SingleConfig<A>>,
        subscriber: (IdentitySubscriber, A) -> Unit
    ): Disposable {
        val patch = PatchProxy.proxy(
            arrayOf(
                this,
                property,
                config,
                subscriber,
            ), this@BaseCommentJediWidget,
            patchRedirect, false, 65271,
        )
        if (patch.isSupported) {
            return patch.result as Disposable
        }
        return JediArchOwner.selectSubscribe(this@BaseCommentJediWidget, this, property, config, subscriber)
    }

    /**
     * Watches an Async property and hands JediArchOwner the three optional callbacks for failure,
     * loading and success. Any of them may be null.
     */
    override fun <S : JediState, T> JediViewModel<S>.asyncSubscribe(
        property: KProperty1<S, Async<T>>,
        config: SubscribeConfig<SingleConfig<Async<T>>>,
        onFail: ((IdentitySubscriber, Throwable) -> Unit)?,
        onLoading: ((IdentitySubscriber) -> Unit)?,
        onSuccess: ((IdentitySubscriber, T) -> Unit)?
    ): Disposable {
        val patch = PatchProxy.proxy(
            arrayOf(
                this,
                property,
                config,
                onFail,
                onLoading,
                onSuccess
            ), this@BaseCommentJediWidget,
            patchRedirect, false, 65279,
        )
        if (patch.isSupported) {
            return patch.result as Disposable
        }
        return JediArchOwner.asyncSubscribe(this@BaseCommentJediWidget, this, property, config, onFail, onLoading, onSuccess)
    }

    /**
     * Two-property form of selectSubscribe. The three- and four-property overloads below follow
     * the same pattern with TripleConfig and QuadConfig.
     */
    override fun <S : JediState, A, B> JediViewModel<S>.selectSubscribe(
        property1: KProperty1<S, A>,
        property2: KProperty1<S, B>,
        config: SubscribeConfig<PairConfig<A, B>>,
        subscriber: (IdentitySubscriber, A, B) -> Unit
    ): Disposable {
        val patch = PatchProxy.proxy(
            arrayOf(
                this,
                property1,
                property2,
                config,
                subscriber,
            ), this@BaseCommentJediWidget,
            patchRedirect, false, 65269,
        )
        if (patch.isSupported) {
            return patch.result as Disposable
        }
        return JediArchOwner.selectSubscribe(this@BaseCommentJediWidget, this, property1, property2, config, subscriber)
    }

    override fun <S : JediState, A, B, C> JediViewModel<S>.selectSubscribe(
        property1: KProperty1<S, A>,
        property2: KProperty1<S, B>,
        property3: KProperty1<S, C>,
        config: SubscribeConfig<TripleConfig<A, B, C>>,
        subscriber: (IdentitySubscriber, A, B, C) -> Unit
    ): Disposable {
        val patch = PatchProxy.proxy(
            arrayOf(
                this,
                property1,
                property2,
                property3,
                config,
                subscriber,
            ), this@BaseCommentJediWidget,
            patchRedirect, false, 65259,
        )
        if (patch.isSupported) {
            return patch.result as Disposable
        }
        return JediArchOwner.selectSubscribe(this@BaseCommentJediWidget, this, property1, property2, property3, config, subscriber)
    }

    /**
     * The subscriber is typed as Function5 because it takes five parameters: the subscriber
     * identity and four property values.
     */
    override fun <S : JediState, A, B, C, D> JediViewModel<S>.selectSubscribe(
        property1: KProperty1<S, A>,
        property2: KProperty1<S, B>,
        property3: KProperty1<S, C>,
        property4: KProperty1<S, D>,
        config: SubscribeConfig<QuadConfig<A, B, C, D>>,
        subscriber: Function5<IdentitySubscriber, A, B, C, D, Unit>
    ): Disposable {
        val patch = PatchProxy.proxy(
            arrayOf(
                this,
                property1,
                property2,
                property3,
                property4,
                config,
                subscriber,
            ), this@BaseCommentJediWidget,
            patchRedirect, false, 65283,
        )
        if (patch.isSupported) {
            return patch.result as Disposable
        }
        return JediArchOwner.selectSubscribe(
            this@BaseCommentJediWidget,
            this,
            property1,
            property2,
            property3,
            property4,
            config,
            subscriber
        )
    }

    /**
     * Hands model and block to JediView's default withState and returns whatever block computes
     * from the model's state.
     */
    override fun <VM1 : JediViewModel<out S1>, S1 : JediState, R> withState(model: VM1, block: (S1) -> R): R {
        val patch = PatchProxy.proxy(
            arrayOf(model, block), this, patchRedirect, false,
            65277,
        )
        if (patch.isSupported) {
            return patch.result as R
        }
        return super.withState(model, block)
    }

    /**
     * This property and the overridden ones after it fall back to JediView's defaults when the
     * proxy gives no result.
     */
    override val mainSubscriber: JediStore
        get() {
            val patch = PatchProxy.proxy(
                arrayOf(), this, patchRedirect, false,
                65260,
            )
            return if (patch.isSupported) {
                patch.result as JediStore
            } else super.mainSubscriber
        }
    override val stateStore: ViewStateHolder
        get() {
            val patch = PatchProxy.proxy(
                arrayOf(), this, patchRedirect, false,
                65264,
            )
            return if (patch.isSupported) {
                patch.result as ViewStateHolder
            } else super.stateStore
        }
    /**
     * Not an override: it exposes the lifecycle owner used for subscriptions under a public name.
     */
    val viewLifecycleOwner: LifecycleOwner
        get() {
            val patch = PatchProxy.proxy(
                arrayOf(), this, patchRedirect, false,
                65267,
            )
            return if (patch.isSupported) {
                patch.result as LifecycleOwner
            } else getSubscriptionLifecycleOwner()
        }
    override val relay: ActionContainer<IdentitySubscriber>
        get() {
            val patch = PatchProxy.proxy(
                arrayOf(), this, patchRedirect, false,
                65281,
            )
            return if (patch.isSupported) {
                patch.result as ActionContainer<IdentitySubscriber>
            } else super.relay
        }
    override val isViewAttached: Boolean
        get() {
            val patch = PatchProxy.proxy(
                arrayOf(), this, patchRedirect, false,
                65282,
            )
            return if (patch.isSupported) {
                patch.result as Boolean
            } else super.isViewAttached
        }

    /**
     * A single redirect field for the widget class, shared by all its instances. ViewIdDelegate
     * has its own.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
