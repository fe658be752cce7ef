/*
 * Singleton factory that LiveGuessDrawViewModel hands to lazy for its count LiveData. Each call
 * builds an empty MutableLiveData<Int>, unless PatchProxy reports isSupported and supplies the
 * result.
 */
package com.bytedance.android.livesdk.drawsomething

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object CountLiveDataFactory: () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = PatchProxy
        .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27296)
        .takeIf { it.isSupported }
        ?.let { it.result as MutableLiveData<Int> }
        ?: MutableLiveData()

    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
}
