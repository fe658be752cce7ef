package com.bytedance.android.ec.core.jedi

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediTypeRegistry
import com.bytedance.jedi.ext.adapter.JediViewHolder

/**
 * Base adapter whose view types are kept in a [JediTypeRegistry] bound to the given lifecycle owner.
 */
abstract class JediBaseRawAdapter<VH : JediViewHolder<out JediStore, *>> constructor(
    parent: LifecycleOwner
) : MultiTypeAdapter<VH, JediTypeRegistry<VH>>() {
    /**
     * Types are registered while the field is initialised, so subclass state they depend on may
     * not be set yet.
     */
    private val adapter = JediTypeRegistry<VH>(parent).also(this::registerTypes)

    override fun getTypeRegistry(): JediTypeRegistry<VH> = adapter
}
