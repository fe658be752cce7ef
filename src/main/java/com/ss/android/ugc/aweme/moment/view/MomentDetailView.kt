package com.ss.android.ugc.aweme.moment.view

import com.ss.android.ugc.aweme.common.IView
import com.ss.android.ugc.aweme.moment.list.MomentDetailResponse

/** What shows a moment's detail, as MomentDetailPresenter loads it. */
interface MomentDetailView : IView {
    fun showDetail(response: MomentDetailResponse)

    fun showError(e: Exception)
}
