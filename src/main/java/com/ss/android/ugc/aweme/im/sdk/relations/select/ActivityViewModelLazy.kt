/*
 * Supplies a ViewModel on demand when invoked as a no-argument function. It looks the instance up
 * in the ViewModelStore of the given owner, under the key returned by keyFactory. The owner must
 * be a Fragment or FragmentActivity; otherwise the result is null. If nothing of the right class
 * is stored under that key, the inline factory logs under the "activityViewModel" tag that the
 * host should have created the model first, then builds one reflectively. Each invoke creates a
 * new factory and calls keyFactory again, so the key can differ between calls.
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

class ActivityViewModelLazy(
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
        // When PatchProxy reports this call as supported, its result is returned and no lookup
        // takes place.
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 124698)
        if (proxy.isSupported) {
            return proxy.result as ViewModel?
        }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val proxy2 = PatchProxy.proxy(arrayOf(modelClass), this, factoryRedirect, false, 124697)
                return (if (proxy2.isSupported) {
                    proxy2.result
                } else {
                    val sb = StringBuilder()
                    sb.append(viewModelClass.java.simpleName)
                    sb.append(" should be created in the host before being used.")
                    ImLogger.log("activityViewModel", sb.toString())
                    // newInstance needs a public no-argument constructor; without one it throws
                    // and the whole lookup fails.
                    modelClass.newInstance()
                }) as T
            }
        }
        val owner = lifecycleOwner
        // Any other owner type yields null without calling keyFactory at all.
        return when (owner) {
            is Fragment -> ViewModelProviders.of(owner, factory)
            is FragmentActivity -> ViewModelProviders.of(owner, factory)
            else -> null
        }?.get(keyFactory(), viewModelClass.java)
    }
}
