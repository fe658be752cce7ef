/*
 * Gives a Widget the JediView contract, so it can observe JediViewModel state through one-, two-,
 * three- or four-property selections or through an async property with separate outcome callbacks.
 * Each subscription returns the Disposable obtained from JediView.Defaults. A withState call hands
 * one view model's current state to a block and returns the block's result. The class holds no
 * state of its own, and every getter is resolved on demand.
 */
package com.ss.android.ugc.aweme.detail.operators

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.a
import com.bytedance.jedi.arch.aa
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ad
import com.bytedance.jedi.arch.ah
import com.bytedance.jedi.arch.ai
import com.bytedance.jedi.arch.aj
import com.bytedance.jedi.arch.ak
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.arch.s
import com.bytedance.widget.Widget
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * 实现JediView的widget
 *
 */
class DetailJediWidget : Widget(), JediView {
    /**
     * Same delegation as the hot-spot widget: every member forwards to JediView.Defaults with this widget
     * as the view.
     */
    override fun <S : ab> JediViewModel<S>.a(
        config: ad<S>,
        subscriber: IdentitySubscriber.(S) -> Unit
    ): Disposable {
        // In the extension overloads, a bare this means the view model receiver, which is why the
        // widget is passed through the labeled this@DetailJediWidget.
        return JediView.Defaults.subscribe(this@DetailJediWidget, this, config, subscriber)
    }

    override fun <S : ab, A> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        config: ad<ah<A>>,
        subscriber: IdentitySubscriber.(A) -> Unit
    ): Disposable {
        return JediView.Defaults.selectSubscribe(this@DetailJediWidget, this, prop1, config, subscriber)
    }

    /**
     * This overload is for a property typed a<T>, and it splits the outcome across nullable
     * onFail, onLoading and onSuccess callbacks.
     */
    override fun <S : ab, T> JediViewModel<S>.a(
        prop: KProperty1<S, a<T>>,
        config: ad<ah<a<T>>>,
        onFail: (IdentitySubscriber.(Throwable) -> Unit)?,
        onLoading: (IdentitySubscriber.() -> Unit)?,
        onSuccess: (IdentitySubscriber.(T) -> Unit)?
    ): Disposable {
        // The callbacks are passed through untouched, so any of them may be null at this point.
        return JediView.Defaults.asyncSubscribe(this@DetailJediWidget, this, prop, config, onFail, onLoading, onSuccess)
    }

    /**
     * The multi-property overloads differ only in how many properties they select, with config
     * typed ai, aj or ak accordingly.
     */
    override fun <S : ab, A, B> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: ad<ai<A, B>>,
        subscriber: IdentitySubscriber.(A, B) -> Unit
    ): Disposable {
        return JediView.Defaults.selectSubscribe(this@DetailJediWidget, this, prop1, prop2, config, subscriber)
    }

    override fun <S : ab, A, B, C> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: ad<aj<A, B, C>>,
        subscriber: IdentitySubscriber.(A, B, C) -> Unit
    ): Disposable {
        return JediView.Defaults.selectSubscribe(this@DetailJediWidget, this, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : ab, A, B, C, D> JediViewModel<S>.a(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: ad<ak<A, B, C, D>>,
        subscriber: IdentitySubscriber.(A, B, C, D) -> Unit
    ): Disposable {
        return JediView.Defaults.selectSubscribe(this@DetailJediWidget, this, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ab, R> a(
        viewModel1: VM1,
        block: S1.() -> R
    ): R {
        // Because this is not an extension, this refers to the widget, and viewModel1 is named
        // explicitly; the return value is block's result.
        return JediView.Defaults.withState(this, viewModel1, block)
    }

    /**
     * The widget stores no lifecycle owner; each call resolves one through Defaults.
     */
    override fun getSubscriptionLifecycleOwner(): LifecycleOwner = JediView.Defaults.getSubscriptionLifecycleOwner(this)

    override fun getViewStateHolder(): s = JediView.Defaults.getViewStateHolder(this)

    /**
     * The cast to f is unchecked here; a different return type from JediView.Defaults.getSubscriber would fail at
     * runtime.
     */
    override fun getSubscriber(): f = JediView.Defaults.getSubscriber(this) as f

    override fun getActionContainer(): aa<IdentitySubscriber> = JediView.Defaults.getActionContainer(this)

    override fun isUniqueOnlyByDefault(): Boolean = JediView.Defaults.isUniqueOnlyByDefault(this)
}
