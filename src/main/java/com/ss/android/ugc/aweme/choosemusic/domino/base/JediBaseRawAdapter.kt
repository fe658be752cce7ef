package com.ss.android.ugc.aweme.choosemusic.domino.base

import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediTypeRegistry
import com.bytedance.jedi.ext.adapter.JediViewHolder

/** Jedi adapter base of this package: holders bound to any store type, kept in a [JediTypeRegistry]. */
abstract class JediBaseRawAdapter<VH : JediViewHolder<out JediStore, *>> : MultiTypeAdapter<VH, JediTypeRegistry<VH>>()
