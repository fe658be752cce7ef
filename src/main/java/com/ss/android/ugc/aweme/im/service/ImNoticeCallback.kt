package com.ss.android.ugc.aweme.im.service

/** What the message module tells the notice side about its unread marks. */
interface ImNoticeCallback {
    /** The unread marks were cleared. */
    fun clearNotice()
}
