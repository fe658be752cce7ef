/*
 * Supplies the JediViewModel for an activity on demand. It fetches or creates the instance through
 * ViewModelProviders with a factory taken from the activity, binds it, and seeds its state from
 * the activity's intent extras through argumentsAcceptor. The view model is keyed by
 * viewModelClassInlined's name, so repeated calls in the same activity return one instance.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.an
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.setting.viewmodel.AuthListViewModel
import kotlin.reflect.KClass

class ViewModelFactory(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<JediViewModel<*>>,
    private val argumentsAcceptor: (ab, Bundle?) -> ab,
    private val viewModelClassInlined: KClass<JediViewModel<*>>
) : () -> JediViewModel<*> {

    override fun invoke(): JediViewModel<*> {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 166679)
        if (proxy.isSupported) {
            return proxy.result as JediViewModel<*>
        }
        // The activity must also implement an, or this cast throws ClassCastException; the result
        // of its a() is passed as the factory.
        return ViewModelProviders.of(
            activity,
            (activity as an<*>).a()
        ).get(viewModelClassInlined.java.name, viewModelClass.java).apply {
            // The apply block runs on every invoke, so binding and initializeState repeat even
            // when get returned an existing instance; binding is skipped when j_3.a returns null.
            this.j_3.a(AuthListViewModel::class.java)?.binding(this)
            // initial state is derived from the activity's intent extras
            (this as JediViewModel<ab>).initializeState(object : (ab) -> ab {

                private val changeQuickRedirect: ChangeQuickRedirect? = null

                override fun invoke(state: ab): ab {
                    val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 166678)
                    if (result.isSupported) {
                        return result.result as ab
                    }
                    // extras is null when the intent carries none; argumentsAcceptor receives it
                    // as is, and with IdentityFunction the state comes back unchanged.
                    val arg = activity.intent.extras
                    return argumentsAcceptor(state, arg)
                }
            })
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
