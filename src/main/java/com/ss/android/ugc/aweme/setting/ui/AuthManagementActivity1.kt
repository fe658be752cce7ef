/*
 * Holds one nullable ChangeQuickRedirect, exposed to Java as a static field.
 */
package com.ss.android.ugc.aweme.setting.ui

import com.meituan.robust.ChangeQuickRedirect

object AuthManagementActivity1 {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
