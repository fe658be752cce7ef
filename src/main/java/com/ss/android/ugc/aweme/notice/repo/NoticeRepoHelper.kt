package com.ss.android.ugc.aweme.notice.repo

import com.ss.android.ugc.aweme.account.AccountProxyService

/** What the notice requests tell the server about the account. */
object NoticeRepoHelper {
    /** 1 when the account has let the app read its contacts, else 0 (the requests' address_book_access). */
    @JvmStatic
    fun getNoticeType(): Int = if (AccountProxyService.userService().isUidContactPermisioned()) 1 else 0
}
