/*
 * Presenter that links PoiUploadImageRequest to a PoiUploadView. On success it passes the model's
 * data to onUploadSuccess, and on failure it passes the exception to onUploadFailed. Both
 * callbacks do nothing when either mView or mModel is null.
 */
package com.ss.android.ugc.aweme.poi.ui.upload

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.BasePresenter

class PoiUploadPresenter : BasePresenter<PoiUploadImageRequest, PoiUploadView>() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFailed(e: Exception) {
        if (PatchProxy.proxy(arrayOf(e), this, quickRedirect, false, 154101).isSupported) {
            return
        }
        if (mView == null) {
            return
        }
        // A missing model also stops the failure callback, even though the exception itself does
        // not need the model.
        mModel ?: return
        mView.onUploadFailed(e)
    }

    override fun onSuccess() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 154100).isSupported) {
            return
        }
        if (mView == null) {
            return
        }
        mModel ?: return
        mView.onUploadSuccess(mModel.data)
    }
}
