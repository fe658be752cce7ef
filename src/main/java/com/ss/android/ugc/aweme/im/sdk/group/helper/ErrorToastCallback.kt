/*
 * Callback that does nothing on success and, on failure, shows an error toast through
 * GroupTips.showErrorToast with the application context, so it needs no Activity or view
 * reference.
 */
package com.ss.android.ugc.aweme.im.sdk.group.helper

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.RequestInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ErrorToastCallback : RequestCallback<Any> {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFailure(info: RequestInfo?) {
        if (PatchProxy.proxy(
                arrayOf(info), this, changeQuickRedirect, false, 121156
            ).isSupported
        ) {
            return
        }
        GroupTips.showErrorToast(AppContextManager.INSTANCE.applicationContext, info)
    }

    override fun onSuccess(data: Any?) {
    }
}
