/*
 * Creates a new MutableLiveData<Boolean> on each call. SharePanelAndroidViewModel passes INSTANCE
 * to lazy, so its active-status holder is built on first access.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class LiveDataInitializer internal constructor() :
    Lambda<MutableLiveData<Boolean>>(0), () -> MutableLiveData<Boolean> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MutableLiveData<Boolean> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125080)
        if (result.isSupported) {
            return result.result as MutableLiveData<Boolean>
        }
        // The LiveData starts with no value, so getValue returns null until something sets or
        // posts one.
        return MutableLiveData()
    }

    companion object {
        @JvmField
        val INSTANCE = LiveDataInitializer()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
