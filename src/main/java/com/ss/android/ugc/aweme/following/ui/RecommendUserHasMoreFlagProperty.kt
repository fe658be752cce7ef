/*
 * Exposes the imported hasMore extension on RecommendUserListState as a KProperty1 reference that
 * reads a nullable DistinctBoolean.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.ext.list.DistinctBoolean
import com.bytedance.jedi.arch.ext.list.hasMore
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState
import kotlin.reflect.KProperty1

val RecommendUserHasMoreFlagProperty: KProperty1<RecommendUserListState, DistinctBoolean?>
    get() = RecommendUserListState::hasMore
