/*
 * Exposes RecommendUserListState's imported list extension as a KProperty1 reference, the same
 * member that RecommendUserItemsProperty references.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.ext.list.list
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState
import kotlin.reflect.KProperty1

val RecommendUserListProperty: KProperty1<RecommendUserListState, List<*>?>
    get() = RecommendUserListState::list
