/*
 * Property reference to IListState's isEmpty, used by JediListItemScopeImpl as a subscription
 * selector.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.isEmpty

internal val IsEmptyProperty = IListState<Any, *>::isEmpty
