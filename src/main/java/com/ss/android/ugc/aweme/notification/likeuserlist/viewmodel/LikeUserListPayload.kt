/*
 * LikeUserListPayload holds paging state per response; LikeUserListViewModel builds one from each
 * fetch and reads its minCursor and maxCursor back for the next page.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

import com.bytedance.jedi.arch.ext.list.r

class LikeUserListPayload(hasMore: Boolean = true, count: Int = 0,

                                   val maxCursor: Long = 0,

                                   val minCursor: Long = 0,
                                   val total: Long = 0,

                                   val token: String = ""
) : r(hasMore, count)
