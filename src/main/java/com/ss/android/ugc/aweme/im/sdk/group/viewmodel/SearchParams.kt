/*
 * Holds a mutable search keyword and a count, starting empty and at zero.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.meituan.robust.ChangeQuickRedirect

class SearchParams {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var keyword = ""
    var count = 0
}
