/*
 * Acts as a view model factory that refuses to build anything. A provider given this factory can
 * only return models that are already stored under the requested key.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecordMVSceneViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast of the redirect result to the generic T is unchecked, so a wrong type surfaces
     * later at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only a supported redirect returns a value; every other call reaches the throw below.
        val proxyResult = PatchProxy.proxy(arrayOf(modelClass), this, changeQuickRedirect, false, 195941)
        if (proxyResult.isSupported) {
            return proxyResult.result as T
        }
        // The view model has to exist in the activity already; this factory never creates one.
        throw IllegalStateException("${RecordMVViewModel::class.java.simpleName} should be created in the activity before being used.")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
