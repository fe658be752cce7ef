/*
 * Exposes the imported refresh extension on RecommendUserListState as a KProperty1 reference that
 * reads a nullable Async of any type.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.ext.list.refresh
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState
import kotlin.reflect.KProperty1

val RecommendUserRefreshProperty: KProperty1<RecommendUserListState, Async<*>?>
    get() = RecommendUserListState::refresh
