/*
 * Exposes FollowerRelationState's nullable listState as a KProperty1 reference, with both of
 * ListState's type arguments star-projected.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState
import kotlin.reflect.KProperty1

val FollowerListStateProperty: KProperty1<FollowerRelationState, ListState<*, *>?>
    get() = FollowerRelationState::listState
