/*
 * Immutable value holding douAwemeCount and currentItem, defaulting to 0 and 1, and replaced whole
 * on each update.
 */
package com.ss.android.ugc.aweme.detail.viewmodel

import com.meituan.robust.ChangeQuickRedirect

data class AwemeCountAndCurIndex(
    @JvmField val douAwemeCount: Int = 0,
    @JvmField val currentItem: Int = 1
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
