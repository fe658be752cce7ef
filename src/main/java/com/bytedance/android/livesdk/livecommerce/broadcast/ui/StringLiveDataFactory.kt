/*
 * Provides a factory object that creates empty MutableLiveData<String> instances, usable wherever
 * a () -> MutableLiveData<String> is expected.
 */
package com.bytedance.android.livesdk.livecommerce.broadcast.ui

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StringLiveDataFactory: () -> MutableLiveData<String> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): MutableLiveData<String> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32878)
        if (result.isSupported) {
            return result.result as MutableLiveData<String>
        }

        // Without a patch, each call returns a new instance with no value set.
        return MutableLiveData()
    }
}
