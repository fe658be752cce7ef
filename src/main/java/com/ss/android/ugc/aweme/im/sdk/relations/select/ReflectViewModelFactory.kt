/*
 * Creates any requested ViewModel through its public no-argument constructor via reflection,
 * unless PatchProxy supplies a result; classes lacking such a constructor make newInstance throw.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReflectViewModelFactory : ViewModelProvider.Factory {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val proxy = PatchProxy.proxy(arrayOf(modelClass), this, patchRedirect, false, 124710)
        return (if (proxy.isSupported) {
            proxy.result
        } else {
            modelClass.newInstance()
        }) as T
    }
}
