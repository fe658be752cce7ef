/*
 * Adapts a PublishSubject to a no-argument function that completes it when called. Current
 * subscribers then get onComplete, and later emissions are dropped, unless a PatchProxy patch
 * takes the call.
 */
package com.bytedance.android.livesdk.chatroom.indicator.shortterm.framework

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.subjects.PublishSubject

class PublishSubjectOnComplete(
        private val subject: PublishSubject<*>
) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 19553).isSupported) {
            return
        }
        subject.onComplete()
    }
}
