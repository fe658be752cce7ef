package com.bytedance.jedi.ext.adapter

import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRegistry
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder

/**
 * This adapter provides building blocks to reuse a multi type adapter in different scenarios:
 * 1. Use ListDiffer to handle input list
 * 2. Accept DifferContext and DifferConfig, which are required to create a ListDiffer
 *
 * Unlike its ancestors, this class fixes the registry type to MultiTypeRegistry<MultiTypeViewHolder<T>>
 * and overrides the `registry` property
 */
abstract class DiffableMultiTypeAdapter<T : Any> (
        context: DifferContext,
        config: DifferConfig<T>
) : DiffableRawAdapter<T, MultiTypeViewHolder<T>, MultiTypeRegistry<MultiTypeViewHolder<T>>>(context, config) {
    /**
     * Declaring lateinit on an overridden property needs this suppression; reading registry before
     * it is assigned throws.
     */
    @Suppress("INAPPLICABLE_LATEINIT_MODIFIER")
    final override lateinit var registry: MultiTypeRegistry<MultiTypeViewHolder<T>>
}
