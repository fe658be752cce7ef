/*
 * Singleton factory that LiveGuessDrawViewModel passes to lazy for its word LiveData. Each call
 * returns a new empty MutableLiveData<String>, or PatchProxy's result when it reports isSupported.
 */
package com.bytedance.android.livesdk.drawsomething

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object WordLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = PatchProxy
        .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27294)
        .takeIf { it.isSupported }
        ?.let { it.result as MutableLiveData<String> }
        ?: MutableLiveData()


    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
}
