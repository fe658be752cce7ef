/*
 * Produces the key under which the ViewModel is stored: the Java binary name of the given class.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

/**
 * 创建 ViewModel 用的key
 */
class ViewModelKeyFactory(val viewModelClass: KClass<*>) : Function0<String> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            69974
        )
        // Example: for JediViewModelCreator.ArgumentsInitializer this gives
        // com.ss.android.ugc.aweme.commerce.sdk.store.JediViewModelCreator$ArgumentsInitializer,
        // so one class always maps to one key.
        return if (proxy.isSupported) {
            proxy.result as String
        } else viewModelClass.java.name
    }
}
