/*
 * Extension that puts a formatted user count on a TextView. It hides the view instead when the
 * context is null or the count is zero or negative.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.userCount

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var patchRedirect: ChangeQuickRedirect? = null

fun TextView.handleUserCount(context: Context?, userCount: Long) {
    if (PatchProxy.proxy(arrayOf<Any?>(this, context, userCount), null, patchRedirect, true, 193983).isSupported) {
        return
    }

    if (context != null && userCount > 0) {
        text = UserCountFormatter.formatCount(context, userCount)
        isVisible = true
    } else {
        isVisible = false
    }
}
