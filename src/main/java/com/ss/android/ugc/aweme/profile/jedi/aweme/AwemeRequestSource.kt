/*
 * Wraps a key in a one-item Observable that emits it as an Aweme. A Robust patch registered in
 * quickRedirect can supply the Observable instead.
 */
package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.bytedance.jedi.model.f.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.Observable

class AwemeRequestSource : d<Any, Any?>() {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun a(key: Any): Observable<Aweme> {
        val result = PatchProxy.proxy(arrayOf(key), this, quickRedirect, false, 156494)
        if (result.isSupported) {
            return result.result as Observable<Aweme>
        }
        // A key that is not an Aweme makes this cast throw before any Observable exists.
        return Observable.just(key as Aweme)
    }
}
