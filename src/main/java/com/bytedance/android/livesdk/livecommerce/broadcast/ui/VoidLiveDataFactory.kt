/*
 * Provides a factory object that creates MutableLiveData<Void> instances, whose values can only be
 * null and so act as bare signals.
 */
package com.bytedance.android.livesdk.livecommerce.broadcast.ui

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object VoidLiveDataFactory: () -> MutableLiveData<Void> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): MutableLiveData<Void> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32879)
        if (result.isSupported) {
            return result.result as MutableLiveData<Void>
        }

        // Without a patch, each call returns a fresh instance that no other caller shares.
        return MutableLiveData()
    }
}
