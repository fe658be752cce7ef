/*
 * Declares one operation that acts on a User given a Context.
 */
package com.ss.android.ugc.aweme.notice.api.utils

import android.content.Context
import com.ss.android.ugc.aweme.profile.model.User

interface NoticeLiveWatcherUtil {
    fun watchFromNotification(context: Context, user: User)
}
