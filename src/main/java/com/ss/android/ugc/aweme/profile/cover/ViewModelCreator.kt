/*
 * Fetches or creates a JediViewModel scoped to the given fragment under the key from keyFactory.
 * It binds any registered ProfileCoverCropViewModel binding, then seeds state from the fragment's
 * arguments through argumentsAcceptor.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.an
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropViewModel
import kotlin.reflect.KClass

class ViewModelCreator(
    private val thisViewModel: Fragment,
    private val keyFactory: () -> String,
    private val viewModelClass: KClass<out JediViewModel<*>>,
    private val argumentsAcceptor: (JediState, Bundle?) -> JediState
) : () -> JediViewModel<*> {

    override operator fun invoke(): JediViewModel<*> {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155577)
        return if (result.isSupported) result.result as JediViewModel<*> else {
            // thisViewModel is cast to an, so passing a fragment that is not one throws
            // ClassCastException.
            val model = ViewModelProviders.of(thisViewModel, (thisViewModel as an<*>).a())
                    .get(keyFactory(), viewModelClass.java)
            // The binding, when present, is applied before initialize runs.
            model.jediState.getBinding(ProfileCoverCropViewModel::class.java)?.binding(model)
            // Seeds the initial state from the fragment arguments.
            model.initialize {
                val initResult = PatchProxy.proxy(arrayOf<Any?>(this), this@ViewModelCreator, changeQuickRedirect, false, 155576)
                // The current state is the receiver, and argumentsAcceptor receives null when the
                // fragment has no arguments.
                if (initResult.isSupported) initResult.result as JediState else
                    argumentsAcceptor(this, thisViewModel.arguments)
            }
            model
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
