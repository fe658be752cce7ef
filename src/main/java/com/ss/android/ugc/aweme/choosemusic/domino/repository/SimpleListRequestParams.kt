/*
 * Cursor and page size for a list request; the defaults ask for the first 20 items.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.meituan.robust.ChangeQuickRedirect

data class SimpleListRequestParams(
        val cursor: Int = 0,
        val count: Int = 20
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
