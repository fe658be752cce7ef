/*
 * Sets up a Mapper between Unit-keyed HeaderModel types: every key collapses to Unit and every
 * value passes through unchanged.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.bytedance.jedi.model.mapper.Mapper
import com.ss.android.ugc.aweme.filter.repository.internal.HeaderModel

internal object ConfigureFilterBlocks : (Mapper.Builder<Unit, HeaderModel, Unit, HeaderModel>) -> Unit {
    override fun invoke(configure: Mapper.Builder<Unit, HeaderModel, Unit, HeaderModel>) {
        configure.keyMapper = { }
        configure.valueMapper = { it }
    }
}
