package com.ss.android.ugc.aweme.poi.model

import com.ss.android.ugc.aweme.base.api.BaseResponse

/** The server's answer to a place's head image upload (its status code only). */
class PoiImageUploadResult : BaseResponse()
