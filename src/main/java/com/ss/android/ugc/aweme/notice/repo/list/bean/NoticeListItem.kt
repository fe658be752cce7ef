package com.ss.android.ugc.aweme.notice.repo.list.bean

/** A tab of the interaction notices: the notice type it shows (0 for all) and its title. */
class NoticeListItem(@JvmField val type: Int, @JvmField val titleResId: Int)
