/*
 * Each call builds a new MutableLiveData<Boolean> already holding true, so every caller owns its
 * holder. Setting the value goes through setValue, so invoke should run on the main thread. A
 * supported PatchProxy result is returned in its place.
 */
package com.bytedance.android.livesdk.chatroom.messagefilter

import androidx.lifecycle.MutableLiveData

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object TrueLiveDataSupplier : () -> MutableLiveData<Boolean> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(): MutableLiveData<Boolean> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 19627)
        if (result.isSupported) {
            return result.result as MutableLiveData<Boolean>
        } else {
            return MutableLiveData<Boolean>().apply { value = true }
        }
    }
}
