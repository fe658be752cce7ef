/*
 * Request model that uploads a POI image through PoiUploadImageApi.uploadPoiImg with three string
 * arguments. The returned Task is continued with RefreshContinuation on the UI thread executor,
 * and that continuation is built with this model's mHandler and 0. checkParams only counts the
 * arguments, and sendRequest casts each one to String.
 */
package com.ss.android.ugc.aweme.poi.ui.upload

import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.BaseModel
import com.ss.android.ugc.aweme.net.RefreshContinuation
import com.ss.android.ugc.aweme.poi.api.PoiUploadImageApi
import com.ss.android.ugc.aweme.poi.model.PoiImageUploadResult

class PoiUploadImageRequest : BaseModel<PoiImageUploadResult>() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkParams(vararg params: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(params), this, quickRedirect, false, 154068)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else params.size == 3
    }

    override fun sendRequest(vararg params: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(params), this, quickRedirect, false, 154067)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // A null or non-String argument makes its cast throw before any upload starts.
        PoiUploadImageApi.uploadPoiImg(
            params[0] as String,
            params[1] as String,
            params[2] as String
        )
            .continueWith(
                RefreshContinuation(mHandler, 0),
                Task.UI_THREAD_EXECUTOR
            )
        // Returns true as soon as the upload is started. The outcome arrives later through the
        // continuation, on the UI thread.
        return true
    }
}
