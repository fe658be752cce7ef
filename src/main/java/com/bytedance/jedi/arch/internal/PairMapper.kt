/*
 * Maps a whole state to a PairConfig of two property values, so a stream of states becomes a
 * stream of pairs handled as single items.
 */
package com.bytedance.jedi.arch.internal

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.PairConfig
import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

internal class PairMapper<S : JediState, A, B>(private val model: JediViewModel<S>,
                                               private val owner: LifecycleOwner,
                                               private val property: KProperty1<S, A>,
                                               private val property2: KProperty1<S, B>,
                                               private val subscriber: (A, B) -> Unit)
    : Function<S, PairConfig<A, B>> {

    /**
     * Both reads use the same state t, so the pair always reflects one snapshot, with property
     * first and property2 second.
     */
    override fun apply(t: S): PairConfig<A, B> {
        return PairConfig(property.get(t), property2.get(t))
    }
}
