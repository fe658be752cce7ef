/*
 * FollowRelationPayload adds maxTime, hasMore2, count2 and offset to a list payload, and passes
 * hasMore and count to its superclass constructor.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

import com.bytedance.jedi.arch.ext.list.r

class FollowRelationPayload(hasMore: Boolean = true, count: Int = 0,

                                     val maxTime: Long = 0,
                                     val hasMore2: Boolean = true,
                                     val count2: Int = 0,
                                     val offset: Int = 0) : r(hasMore, count)
