/*
 * Adds a page number, a page size and a cursor to the end flag and state passed to r.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import com.bytedance.jedi.arch.ext.list.r

class FriendListPageState(
    isEnd: Boolean = true,
    state: Int = 0,
    @JvmField val pageNumber: Int = 0,
    @JvmField val pageSize: Int = 0,
    @JvmField val cursor: String? = ""
) : r(
    isEnd,
    state
)
