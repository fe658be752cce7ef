/*
 * Supplies a ViewModel when invoked, taken from the ViewModelStore of a Fragment or
 * FragmentActivity owner under the key keyFactory returns; other owner types give null. When that
 * store has no instance of the class under the key, the inline factory logs under the
 * "hostViewModel" tag that the host should have made the model, then constructs it by reflection.
 * A new factory is built and keyFactory is called again on every invoke, so successive calls may
 * use different keys.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.select

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.service.log.ImLogger
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class HostViewModelLazy(
    private val viewModelClass: KClass<out ViewModel>,
    private val lifecycleOwner: LifecycleOwner,
    private val keyFactory: () -> String
) : Lambda<ViewModel?>(0), Function0<ViewModel?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var factoryRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ViewModel? {
        // A supported PatchProxy result short-circuits the method and is returned as is.
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 124701)
        if (proxy.isSupported) {
            return proxy.result as ViewModel?
        }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val proxy2 = PatchProxy.proxy(arrayOf(modelClass), this, factoryRedirect, false, 124700)
                return (if (proxy2.isSupported) {
                    proxy2.result
                } else {
                    val sb = StringBuilder()
                    sb.append(viewModelClass.java.simpleName)
                    sb.append(" should be created in the host before being used.")
                    ImLogger.log("hostViewModel", sb.toString())
                    // Reflective construction throws for classes without a public no-argument
                    // constructor.
                    modelClass.newInstance()
                }) as T
            }
        }
        val owner = lifecycleOwner
        // keyFactory is evaluated only when a provider exists, so an unsupported owner never calls
        // it.
        return when (owner) {
            is Fragment -> ViewModelProviders.of(owner, factory)
            is FragmentActivity -> ViewModelProviders.of(owner, factory)
            else -> null
        }?.get(keyFactory(), viewModelClass.java)
    }
}
