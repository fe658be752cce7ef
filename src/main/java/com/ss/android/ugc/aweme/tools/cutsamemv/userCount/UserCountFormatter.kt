/*
 * Turns a user count into localized text and returns an empty string when there is no context.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.userCount

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

object UserCountFormatter {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    fun formatCount(context: Context?, count: Long): String {
        val longObj: Long = count
        val result = PatchProxy.proxy(arrayOf<Any?>(context, longObj), this, patchRedirect, false, 193982)
        if (result.isSupported) {
            return result.result as String
        }

        if (context == null) {
            return ""
        }
        // Below 10000 the raw count goes into the string; from 10000 up it is divided by 10000, so
        // 25000 passes 2.5 to the _wan string.
        return if (count < 10000) {
            context.getString(R.string.cut_same_mv_users, count)
        } else {
            context.getString(R.string.cut_same_mv_users_wan, count.toFloat() / 10000)
        }
    }
}
