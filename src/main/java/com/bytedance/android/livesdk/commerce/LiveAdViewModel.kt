/*
 * Exposes one String LiveData that DefaultLiveDataFactory creates on first access. The ViewModel
 * then keeps that same instance for its whole lifetime.
 */
package com.bytedance.android.livesdk.commerce

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LiveAdViewModel : ViewModel() {
    /**
     * Renames the delegated property's generated getter so it doesn't share the JVM name
     * getAdLiveData with the public method below.
     */
    @get:JvmName("lazyAdLiveData")
    private val adLiveData by lazy(DefaultLiveDataFactory)

    fun getAdLiveData(): MutableLiveData<String> {
        return PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26802)
            .takeIf { it.isSupported }
            ?.let { it.result as MutableLiveData<String> }
            ?: adLiveData
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
