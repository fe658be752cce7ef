/*
 * Property reference to IListState's hasMore, used by JediListItemScopeImpl as a subscription
 * selector.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.hasMore

internal val HasMoreProperty = IListState<Any, *>::hasMore
