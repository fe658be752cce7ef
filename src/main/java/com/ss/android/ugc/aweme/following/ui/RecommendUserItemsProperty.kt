/*
 * Exposes the imported list extension on RecommendUserListState as a KProperty1 reference that
 * reads a nullable, star-projected List.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.ext.list.list
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState
import kotlin.reflect.KProperty1

val RecommendUserItemsProperty: KProperty1<RecommendUserListState, List<*>?>
    get() = RecommendUserListState::list
