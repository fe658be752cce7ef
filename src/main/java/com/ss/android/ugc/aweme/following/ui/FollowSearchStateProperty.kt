/*
 * Exposes FollowRelationState's searchState as a KProperty1 reference that reads an Int.
 */
package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowRelationState
import kotlin.reflect.KProperty1

val FollowSearchStateProperty: KProperty1<FollowRelationState, Int>
    get() = FollowRelationState::searchState
