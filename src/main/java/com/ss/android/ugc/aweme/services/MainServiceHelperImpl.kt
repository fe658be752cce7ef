package com.ss.android.ugc.aweme.services

import com.ss.android.ugc.aweme.notice.api.helper.IMainServiceHelper

/** The main module's side of the notice module. */
class MainServiceHelperImpl : IMainServiceHelper {
    companion object {
        private val INSTANCE = MainServiceHelperImpl()

        @JvmStatic
        fun createIMainServiceHelperbyMonsterPlugin(allowNull: Boolean): IMainServiceHelper = INSTANCE
    }
}
