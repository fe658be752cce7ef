/*
 * Supplies a new MutableLiveData<Float> with no value set each time it is invoked, and serves as
 * the lazy initializer for the view model's slider value.
 */
package com.ss.android.ugc.gamora.editor

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SliderLiveDataFactory : () -> MutableLiveData<Float> {
    override fun invoke(): MutableLiveData<Float> {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 204624)
        return if (proxy.isSupported) proxy.result as MutableLiveData<Float>
        else MutableLiveData<Float>()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
