/*
 * Wraps a String key in a one-item Observable, unless a Robust patch in quickRedirect supplies the
 * Observable first.
 */
package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.bytedance.jedi.model.f.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable

class StringRequestSource : d<Any, Any?>() {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun a(key: Any): Observable<String> {
        val result = PatchProxy.proxy(arrayOf(key), this, quickRedirect, false, 156493)
        if (result.isSupported) {
            return result.result as Observable<String>
        }
        // A key that is not a String, including null, makes this cast throw.
        return Observable.just(key as String)
    }
}
