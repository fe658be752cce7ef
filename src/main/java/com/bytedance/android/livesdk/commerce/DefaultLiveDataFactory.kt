/*
 * Singleton factory that LiveAdViewModel passes to lazy. Each call returns a new empty
 * MutableLiveData<String>, or PatchProxy's result when it reports isSupported.
 */
package com.bytedance.android.livesdk.commerce

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DefaultLiveDataFactory : () -> MutableLiveData<String>{

    override fun invoke(): MutableLiveData<String> = PatchProxy
        .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26801)
        .takeIf { it.isSupported }
        ?.let { it.result as MutableLiveData<String> }
        ?: MutableLiveData()

    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
}
