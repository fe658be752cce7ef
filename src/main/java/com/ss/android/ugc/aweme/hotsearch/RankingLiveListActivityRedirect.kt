/*
 * Holds only the patch hook field, with no members of its own.
 */
package com.ss.android.ugc.aweme.hotsearch

import com.meituan.robust.ChangeQuickRedirect

object RankingLiveListActivityRedirect {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
