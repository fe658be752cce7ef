/*
 * Forwards every value delivered to this Observer directly to the callback. A PatchProxy
 * substitute found through redirect can take over onChanged first, and the constructor is public.
 */
package com.ss.android.ugc.aweme.main

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CleanModeObserver2<T>(private val callback: (Boolean) -> Unit) : Observer<Boolean> {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null

    }

    override fun onChanged(t: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, redirect, false, 136597).isSupported) {
            return
        }
        t?.let { callback.invoke(it) }
    }
}
