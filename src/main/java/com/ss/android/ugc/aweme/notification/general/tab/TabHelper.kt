package com.ss.android.ugc.aweme.notification.general.tab

import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTabStruct

object TabHelper {
    @JvmStatic
    fun dp(number: Number): Int {
        return UnitUtils.dp2px(number.toDouble())
    }

    @JvmStatic
    fun openNoticeUrl(tab: NoticeTabStruct) {
        // Tabs without a URL are ignored.
        val url = tab.url?: return
        AppRouter.getInstance().openUrl(url)
    }
}
