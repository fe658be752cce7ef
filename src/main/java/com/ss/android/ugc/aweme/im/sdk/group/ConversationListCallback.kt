/*
 * Adapts the IM core's list request callback into one optional function that takes an
 * IMRequestInfo or null. A failure, or a success that carries info, passes that info converted by
 * toIMRequestInfo. A plain success passes null. Each override first asks PatchProxy and returns
 * early when a patch handles the call.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import com.bytedance.im.core.client.callback.RequestCallbackWithInfo
import com.bytedance.im.core.model.RequestInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.utils.error.toIMRequestInfo
import com.ss.android.ugc.aweme.im.service.model.IMRequestInfo

class ConversationListCallback(private val callback: ((IMRequestInfo?) -> Unit)?) : RequestCallbackWithInfo<List<*>> {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFailure(info: RequestInfo?) {
        if (PatchProxy.proxy(
                arrayOf(info), this, changeQuickRedirect, false, 120794
            ).isSupported
        ) {
            return
        }
        callback?.invoke(info?.let { it.toIMRequestInfo() })
    }

    override fun onSuccess(data: List<*>?) {
        if (PatchProxy.proxy(
                arrayOf(data), this, changeQuickRedirect, false, 120792
            ).isSupported
        ) {
            return
        }
        callback?.invoke(null)
    }

    override fun onSuccessWithInfo(data: List<*>?, info: RequestInfo?) {
        if (PatchProxy.proxy(
                arrayOf(data, info), this, changeQuickRedirect, false, 120793
            ).isSupported
        ) {
            return
        }
        // The list data is dropped; only the converted request info reaches the callback.
        callback?.invoke(info?.let { it.toIMRequestInfo() })
    }
}
