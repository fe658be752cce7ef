package com.ss.android.ugc.aweme.setting.blacklist

import com.ss.android.ugc.aweme.common.IView

/** Told by BlackActionPresenter how a black-list action on a user ended. */
interface BlackActionView : IView {
    fun onActionSuccess()

    fun onActionFailed()
}
