/*
 * Fetches the auth info list. The override of a takes Unit and lets a Robust patch answer first.
 * Otherwise it returns the getAuthInfoList observable, with subscription moved to the IO
 * scheduler.
 */
package com.ss.android.ugc.aweme.setting.repository

import com.bytedance.jedi.model.f.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.setting.api.AuthListApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AuthListRepository : d<Any, Any?>() {

    private val authListApi = AuthListApi.getApi()

    override fun a(unit: Any): Observable<*> {
        // The argument is cast to Unit, so passing any other value throws ClassCastException
        // before the patch check.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(unit as Unit), this, changeQuickRedirect, false, 166443)
        if (result.isSupported) {
            return result.result as Observable<*>
        }

        return authListApi.getAuthInfoList().subscribeOn(Schedulers.io())
    }

    companion object {
        // Robust hot-patch hook; set when a patch replaces methods of this class.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
