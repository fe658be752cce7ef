/*
 * Property reference to IListState's list, whose emissions setViewModel submits to the inner
 * adapter.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.list

internal val ListProperty = IListState<Any, *>::list
