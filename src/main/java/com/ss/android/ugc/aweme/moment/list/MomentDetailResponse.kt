package com.ss.android.ugc.aweme.moment.list

import com.ss.android.ugc.aweme.base.api.BaseResponse

/** The answer of a moment's detail request (MomentDetailApi.getMomentDetail). */
class MomentDetailResponse : BaseResponse()
