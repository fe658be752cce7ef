package com.bytedance.jedi.ext.adapter

import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.DifferContext

/**
 * This adapter provides building blocks to reuse a single type adapter in different scenarios:
 * 1. Use ListDiffer to handle input list
 * 2. Accept DifferContext and DifferConfig, which are required to create a ListDiffer
 */
abstract class DiffableSingleTypeAdapter<T : Any> (
        context: DifferContext,
        config: DifferConfig<T>
) : DiffableMultiTypeAdapter<T>(context, config)
