/*
 * Property reference to IListState's refresh, whose failure can set the empty status.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.refresh

internal val RefreshProperty = IListState<Any, *>::refresh
