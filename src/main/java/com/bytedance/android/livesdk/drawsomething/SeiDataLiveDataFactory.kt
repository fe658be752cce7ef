/*
 * Singleton factory used with lazy for the DrawingSEIData LiveData in LiveGuessDrawViewModel. Each
 * call makes a fresh MutableLiveData with no value set. When PatchProxy reports isSupported, its
 * result is cast and returned instead.
 */
package com.bytedance.android.livesdk.drawsomething

import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdkapi.depend.model.draw.DrawingSEIData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SeiDataLiveDataFactory : () -> MutableLiveData<DrawingSEIData> {
    override fun invoke(): MutableLiveData<DrawingSEIData> = PatchProxy
        .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27295)
        .takeIf { it.isSupported }
        ?.let { it.result as MutableLiveData<DrawingSEIData> }
        ?: MutableLiveData()
    
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
}
