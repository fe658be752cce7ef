/*
 * Declares bindItem: a block run with an ItemScope receiver for each item, plus an (Int, item)
 * matcher that defaults to alwaysTrue.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.support.v7.alwaysTrue

interface ItemBinder<T> {
    @DominoViewDslMarker
    fun bindItem(
        matcher: (Int, T) -> Boolean = alwaysTrue,
        block: ItemScope.(T) -> Unit
    )
}
