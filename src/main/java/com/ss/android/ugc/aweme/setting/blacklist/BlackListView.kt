package com.ss.android.ugc.aweme.setting.blacklist

import com.ss.android.ugc.aweme.common.IView

/** Shows the number of users on the black list, as loaded by BlackListPresenter. */
interface BlackListView : IView {
    fun showTotal(total: Int)
}
