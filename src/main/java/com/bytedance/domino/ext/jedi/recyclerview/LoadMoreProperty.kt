/*
 * Property reference to IListState's loadMore, whose success and failure drive the load-more
 * status.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.loadMore

internal val LoadMoreProperty = IListState<Any, *>::loadMore
