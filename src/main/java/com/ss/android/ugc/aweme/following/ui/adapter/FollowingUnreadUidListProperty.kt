/*
 * Holds a property reference that reads unreadUidList from a FollowingRelationState, with a
 * star-projected value type.
 */
package com.ss.android.ugc.aweme.following.ui.adapter

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState
import kotlin.reflect.KProperty1

val followingUnreadUidListProperty: KProperty1<FollowingRelationState, *> = FollowingRelationState::unreadUidList
