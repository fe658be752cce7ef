package com.ss.android.ugc.aweme.notice.repo.list.bean

/** The notices loaded so far and whether the server has more. */
class NoticeListData(val items: List<BaseNotice>, val hasMore: Boolean)
