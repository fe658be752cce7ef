/*
 * Holds the pieces used to obtain a detail view model for a fragment and to react to list loads of
 * Aweme items. ViewModelKeyFactory supplies the store key. ViewModelCreator fetches the model
 * through the fragment's factory, binds it and seeds its state from the fragment arguments via
 * ArgumentsInitializer. The two list listeners bundle loading, error and success callbacks, and
 * the no-op objects can fill those slots. Each callable first offers its call to PatchProxy with
 * its own changeQuickRedirect.
 */
package com.ss.android.ugc.aweme.mix

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ext.list.ListListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class MixDetailFragment {

    // Callback that ignores the empty state.
    object NoOpEmptyCallback : Lambda<Unit>(1), Function1<IdentitySubscriber, Unit> {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(subscriber: IdentitySubscriber) {
            // The patch result only decides whether to return early; either way the function
            // returns Unit with no effect.
            if (PatchProxy.proxy(arrayOf<Any?>(subscriber), this, changeQuickRedirect, false, 139979).isSupported) {
                return;
            }
        }
    }

    // Callback that ignores the error.
    object SilentErrorCallback : Lambda<Unit>(2), Function2<IdentitySubscriber, Throwable, Unit> {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(subscriber: IdentitySubscriber, it: Throwable) {
            // Same body as NoOpErrorCallback; the throwable is neither logged nor rethrown.
            if (PatchProxy.proxy(arrayOf<Any?>(subscriber, it), this, changeQuickRedirect, false, 139983).isSupported) {
                return;
            }
        }
    }

    // Callback that ignores the error.
    object NoOpErrorCallback : Lambda<Unit>(2), Function2<IdentitySubscriber, Throwable, Unit> {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(subscriber: IdentitySubscriber, it: Throwable) {
            // The arity passed to Lambda is 2, matching the subscriber and throwable parameters.
            if (PatchProxy.proxy(arrayOf<Any?>(subscriber, it), this, changeQuickRedirect, false, 139978).isSupported) {
                return;
            }
        }
    }

    class RefreshListListener(private val emptyCallback: (IdentitySubscriber) -> Unit,
            private val errorCallback: (IdentitySubscriber, Throwable) -> Unit,
            private val successCallback: (IdentitySubscriber, List<Aweme>) -> Unit): ListListener<Aweme, IdentitySubscriber> {

        /**
         * The constructor's emptyCallback is what loadingCallback returns, so whatever is passed
         * first is exposed as the loading callback.
         */
        override fun loadingCallback() = emptyCallback

        override fun errorCallback() = errorCallback

        override fun successCallback() = successCallback
    }

    // Uses the view model class name as the key in the view model store.
    class ViewModelKeyFactory(private val viewModelClass: KClass<*>): Lambda<String>(0), Function0<String> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 139956)
            if (result.isSupported) {
                return result.result as String
            }
            // The fully qualified Java class name is the key, so repeated lookups for the same
            // view model class in the same fragment's store return one shared instance.
            return viewModelClass.java.name
        }
    }

    class LoadMoreListListener(private val emptyCallback: (IdentitySubscriber) -> Unit,
            private val errorCallback: (IdentitySubscriber, Throwable) -> Unit,
            private val successCallback: (IdentitySubscriber, List<Aweme>) -> Unit) : ListListener<Aweme, IdentitySubscriber> {

        /**
         * Same mapping as RefreshListListener, where emptyCallback is returned from
         * loadingCallback; the two classes differ only in name.
         */
        override fun loadingCallback() = emptyCallback

        override fun errorCallback() = errorCallback

        override fun successCallback() = successCallback
    }

    // Obtains the view model from the fragment's factory, binds it and seeds its state from the fragment arguments.
    class ViewModelCreator(private val fragment: Fragment,
            private val keyFactory: () -> String,
            private val viewModelClass: KClass<out JediViewModel<*>>,
            private val argumentsAcceptor: (JediState, Bundle?) -> JediState) : Lambda<JediViewModel<*>>(0), Function0<JediViewModel<*>> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(): JediViewModel<*> {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 139958)
            if (result.isSupported) {
                return result.result as JediViewModel<*>
            }
            // Requires the fragment to implement FactoryProvider, otherwise the cast throws
            // ClassCastException; the ViewModelProvider returns an existing instance stored under
            // the same key instead of creating a new one.
            val model = ViewModelProviders.of(fragment, (fragment as FactoryProvider<*>).getViewModelFactory())
                .get(keyFactory(), viewModelClass.java) as JediViewModel<JediState>
            // The binder is looked up by MixDetailViewModel's class regardless of viewModelClass,
            // and binding is skipped when none is registered.
            val binder = model.binderRegistry.find(MixDetailViewModel::class.java)
            if (binder != null) {
                binder.binding(model)
            }
            // The initializer reads the fragment arguments only when the model invokes it, not
            // when this creator is built.
            model.initialize(ArgumentsInitializer(this))
            return model
        }

        private class ArgumentsInitializer(private val creator: ViewModelCreator) : Lambda<JediState>(1), Function1<JediState, JediState> {

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            override fun invoke(state: JediState): JediState {
                val result = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 139957)
                if (result.isSupported) {
                    return result.result as JediState
                }
                // arguments is null when the fragment was given none; that null Bundle goes to
                // argumentsAcceptor unchanged, and whatever state it returns is the initializer's
                // result.
                return creator.argumentsAcceptor(state, creator.fragment.arguments)
            }
        }
    }
}
