/*
 * Exposes FollowingRelationState's recommendList as a KProperty1 reference that reads a nullable,
 * star-projected List.
 */
package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState
import kotlin.reflect.KProperty1

val FollowingRecommendListProperty: KProperty1<FollowingRelationState, List<*>?>
    get() = FollowingRelationState::recommendList
