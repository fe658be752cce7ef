/*
 * Supplies a newly constructed NoticeListModel each time it is invoked, as a no-argument factory
 * function.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notification.model.NoticeListModel
import kotlin.jvm.functions.Function0

object NoticeListFactory : Function0<NoticeListModel> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): NoticeListModel {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 145168)
        if (result.isSupported) {
            return result.result as NoticeListModel
        }
        // Unless a patch supplies one, each call returns a distinct instance; nothing is cached.
        return NoticeListModel()
    }
}
