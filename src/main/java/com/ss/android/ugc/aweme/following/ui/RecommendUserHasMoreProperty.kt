/*
 * Exposes RecommendUserListState's imported hasMore extension as a KProperty1 reference, the same
 * member that RecommendUserHasMoreFlagProperty references.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.ext.list.DistinctBoolean
import com.bytedance.jedi.arch.ext.list.hasMore
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState
import kotlin.reflect.KProperty1

val RecommendUserHasMoreProperty: KProperty1<RecommendUserListState, DistinctBoolean?>
    get() = RecommendUserListState::hasMore
