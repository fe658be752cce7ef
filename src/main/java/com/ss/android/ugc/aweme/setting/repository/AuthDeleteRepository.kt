/*
 * Deletes an auth entry by client key. The override of a casts its argument to String and lets a
 * Robust patch answer first. Otherwise it returns the deleteAuthInfoApp observable, subscribed on
 * the IO scheduler.
 */
package com.ss.android.ugc.aweme.setting.repository

import com.bytedance.jedi.model.f.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.setting.api.AuthDeleteApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AuthDeleteRepository : d<Any, Any?>() {

    private val authDeleteApi = AuthDeleteApi.getApi()

    override fun a(clientKey: Any): Observable<*> {
        // A key that is not a String throws ClassCastException here, before the patch check runs.
        val key = clientKey as String
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, 166442)
        if (result.isSupported) {
            return result.result as Observable<*>
        }
        return authDeleteApi.deleteAuthInfoApp(key).subscribeOn(Schedulers.io())
    }

    companion object {
        // Robust hot-patch hook; set when a patch replaces methods of this class.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
