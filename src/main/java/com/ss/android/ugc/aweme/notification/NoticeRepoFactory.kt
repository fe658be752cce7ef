/*
 * No-argument factory that builds a new HeaderModel on each invoke, usable wherever a () ->
 * HeaderModel is expected.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notification.model.HeaderModel
import kotlin.jvm.functions.Function0

object NoticeRepoFactory : Function0<HeaderModel> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): HeaderModel {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 145166)
        if (result.isSupported) {
            return result.result as HeaderModel
        }
        // Nothing is cached here, so each call that no patch handles gives a separate model.
        return HeaderModel()
    }
}
