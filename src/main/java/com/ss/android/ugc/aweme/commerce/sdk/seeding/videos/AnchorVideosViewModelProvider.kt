/*
 * Supplies a JediViewModel for a fragment. It looks the view model up through ViewModelProviders,
 * using a factory taken from the fragment, then binds it and seeds its state from the fragment's
 * arguments. The key, class and argument mapping are injected, so one provider works for different
 * view models. ViewModelClassNameProvider and StateIdentityFunction match the keyFactory and
 * argumentsAcceptor parameter types.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.sdk.seeding.videos.viewmodel.AnchorVideosModel
import android.os.Bundle
import kotlin.reflect.KClass

class AnchorVideosViewModelProvider(
    private val fragment: Fragment,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<out JediViewModel<*>>,
    private val argumentsAcceptor: (ab, Bundle?) -> ab
) :
    () -> JediViewModel<*> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): JediViewModel<*> {
        // A supported PatchProxy result is returned without looking up or initializing a view
        // model.
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 69608)
        return if (proxy.isSupported) {
            proxy.result as JediViewModel<*>
        } else {
            // The fragment must also implement an<*>, whose a() supplies the factory, or the cast
            // throws. While the fragment's ViewModelStore holds an instance under the same key,
            // get returns that instance, yet initialize still runs on every invoke.
            ViewModelProviders.of(
                fragment, (fragment as an<*>).a()
            ).get(keyFactory(), viewModelClass.java).let {
                (it as JediViewModel<*>).apply {
                    // If j_3.a returns null, binding is skipped and initialization still proceeds.
                    j_3.a(AnchorVideosModel::class.java)?.binding(it)
                    // Initializes the state from the fragment's arguments
                    initialize(object : (ab) -> ab {
                        // fragment.arguments is read when this function runs, not when the
                        // provider is built.
                        override fun invoke(state: ab): ab {
                            // Inside this anonymous object, changeQuickRedirect resolves to the
                            // outer companion's field, while this refers to the anonymous object.
                            val proxy = PatchProxy.proxy(
                                arrayOf(state),
                                this,
                                changeQuickRedirect,
                                false,
                                69607
                            )
                            return if (proxy.isSupported) {
                                proxy.result as ab
                            } else {
                                argumentsAcceptor(state, fragment.arguments)
                            }
                        }
                    })
                }
            }
        }
    }
}
