@file:JvmName("NotificationTextResolver")

package com.ss.android.ugc.aweme.notification.general

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem
import com.ss.android.ugc.aweme.utils.StringUtils2

/**
 * Pick a valid sender name, preferring item.name, then senderName, then the provided fallback.
 */
fun pickValidName(senderName: String?, item: NoticeItem?, fallback: String?): String? {
    // The item name wins only if it passes StringUtils2.isValid; otherwise a valid sender name is
    // used.
    if (item != null && item.name != null && StringUtils2.isValid(item.name)) {
        return item.name
    } else if (senderName != null && StringUtils2.isValid(senderName)) {
        return senderName
    }
    // Returned unchecked, so the result can still be null or invalid.
    return fallback
}
