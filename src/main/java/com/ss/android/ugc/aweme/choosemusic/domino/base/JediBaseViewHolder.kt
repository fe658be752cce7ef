/*
 * Jedi view holder base over store R and item ITEM; subclasses must supply its
 * ReflectViewModelFactory themselves.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.base

import android.view.View
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediViewHolder

abstract class JediBaseViewHolder<R : JediStore, ITEM : Any>(itemView: View) : JediViewHolder<R, ITEM>(itemView),
    FactoryProvider<ReflectViewModelFactory> {
}
