package com.ss.android.ugc.aweme.familiar.utils

import com.ss.android.ugc.aweme.feed.model.Aweme

/** The relation tag of a friend's video in its bullets. */
object FamiliarTagUtils {

    /** The type of [aweme]'s relation label when it has one to show; -1 when there is no tag. */
    @JvmStatic
    fun getTagType(aweme: Aweme?): Int {
        val label = aweme?.relationLabel
        return if (label != null && label.isValid) label.type else -1
    }
}
