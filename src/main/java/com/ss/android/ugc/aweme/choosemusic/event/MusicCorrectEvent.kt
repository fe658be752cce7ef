/*
 * Immutable event that carries a search keyword, which may be null, together with an integer
 * corrected level; being a data class, it compares by value.
 */
package com.ss.android.ugc.aweme.choosemusic.event

import com.meituan.robust.ChangeQuickRedirect

data class MusicCorrectEvent(
    @JvmField val keyword: String?,
    @JvmField val correctedLevel: Int
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
