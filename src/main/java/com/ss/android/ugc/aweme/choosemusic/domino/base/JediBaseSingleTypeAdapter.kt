/*
 * Single-type adapter base: Jedi view holders bind items of T, and the adapter is a DiffableList.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.base

import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.DiffableList
import com.bytedance.jedi.ext.adapter.JediViewHolder

abstract class JediBaseSingleTypeAdapter<T : Any> : JediBaseRawAdapter<JediViewHolder<out JediStore, T>>(), DiffableList<T>
