/*
 * Holds a property reference that reads unreadUidList from a FollowerRelationState, with a
 * star-projected value type.
 */
package com.ss.android.ugc.aweme.following.ui.adapter

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState
import kotlin.reflect.KProperty1

val followerUnreadUidListProperty: KProperty1<FollowerRelationState, *> = FollowerRelationState::unreadUidList
