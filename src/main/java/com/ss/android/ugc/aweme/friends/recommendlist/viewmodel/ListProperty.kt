package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.ext.list.Payload

/** The recommended list's paging payload: the items loaded so far, whether there is more, the next cursor. */
class ListProperty(val items: List<Any>?, hasMore: Boolean, val cursor: Int) : Payload(hasMore, cursor)
