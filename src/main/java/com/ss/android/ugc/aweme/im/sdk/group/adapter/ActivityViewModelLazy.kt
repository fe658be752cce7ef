/*
 * Lazily fetches a ViewModel for a lifecycle owner. invoke picks a ViewModelProvider by the
 * owner's type, either a Fragment or a FragmentActivity, and returns the instance stored under the
 * class name. A local factory creates the instance only when that store has none; it logs that the
 * host should have created it and then builds it by reflection. Each entry point first asks the
 * Robust PatchProxy whether a patch handles the call, and returns the patched result if so.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.service.log.ImLogger
import kotlin.reflect.KClass

class ActivityViewModelLazy<T : ViewModel>(
    private val viewModelClass: KClass<T>,
    private val owner: LifecycleOwner,
    private val viewModelClassInlined: KClass<T>
) :
    Function0<T?> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var factoryQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): T? {
        val patchRedirect = PatchProxy.proxy(arrayOf(), this,
                ActivityViewModelLazy.changeQuickRedirect, false, 121019)
        return if (patchRedirect.isSupported) patchRedirect.result as T? else {
            val factory = object : ViewModelProvider.Factory {
                override fun <V : ViewModel> create(modelClass: Class<V>): V {
                    val patchRedirect = PatchProxy.proxy(arrayOf(modelClass), this,
                            ActivityViewModelLazy.factoryQuickRedirect, false, 121018)
                    return if (patchRedirect.isSupported) patchRedirect.result as V else {
                        ImLogger.log(
                                "activityViewModel", viewModelClass.java.simpleName
                                + " should be created in the host before being used.")
                        // Reflective creation needs a public no-argument constructor, and without
                        // one this throws.
                        modelClass.newInstance()
                    }

                }
            }

            (when (owner) {
                is Fragment -> ViewModelProviders.of(owner, factory)
                is FragmentActivity -> ViewModelProviders.of(owner, factory)
                else -> null
            })?.get(viewModelClassInlined.java.name, viewModelClass.java)
        }
    }
}
