package com.ss.android.ugc.aweme.shortvideo.exclude.ui

/**
 * A title row of the exclude lists. Type 0 heads the users who neither follow nor are followed by
 * the account, and its check box chooses them all; other types only name their group.
 */
class ExcludeMarker(@JvmField val type: Int, @JvmField val text: String?) {
    val status: Int
        get() = type
}
