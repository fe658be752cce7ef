package com.ss.android.ugc.aweme.notice.api.report

import com.ss.android.ugc.aweme.common.EventTracker

/** Logs the taps on a system account's tabs: the account, the tab and the menu item picked. */
class NoticeReporter private constructor() {
    fun report(accountType: String?, tabName: String?, subTabName: String? = null) {
        val params = hashMapOf("account_type" to accountType.orEmpty(), "tab_name" to tabName.orEmpty())
        if (subTabName != null) params["second_tab_name"] = subTabName
        EventTracker.onEvent("click_notice_tab", params)
    }

    companion object {
        @JvmStatic
        val instance = NoticeReporter()
    }
}
