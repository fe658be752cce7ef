package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * A list update callback that is also told when the whole list was replaced without a diff.
 */
interface ExtendedListUpdateCallback : ListUpdateCallback {
    fun onDataSetChanged()
}
