package com.ss.android.ugc.aweme.base.arch

import com.bytedance.jedi.arch.ext.list.Payload

/** A list's paging payload: whether more pages follow, and how many items came so far. */
class ListPayload(hasMore: Boolean = true, count: Int = 0) : Payload(hasMore, count)
