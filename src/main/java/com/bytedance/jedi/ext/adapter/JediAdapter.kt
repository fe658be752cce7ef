/*
 * Narrows JediMultiTypeAdapter to a non-null DifferContext and adds no members; the lifecycle
 * owner and differ settings pass straight through.
 */
package com.bytedance.jedi.ext.adapter

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.DifferContext

abstract class JediAdapter<T : Any> (
    parent: LifecycleOwner,
    context: DifferContext,
    config: DifferConfig<T>
) : JediMultiTypeAdapter<T>(parent, context, config)
