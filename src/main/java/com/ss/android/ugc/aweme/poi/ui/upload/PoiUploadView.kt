package com.ss.android.ugc.aweme.poi.ui.upload

import com.ss.android.ugc.aweme.common.IView
import com.ss.android.ugc.aweme.poi.model.PoiImageUploadResult

/** Told how a place's head image upload ended. */
interface PoiUploadView : IView {
    fun onUploadSuccess(result: PoiImageUploadResult?)

    fun onUploadFailed(e: Exception)
}
