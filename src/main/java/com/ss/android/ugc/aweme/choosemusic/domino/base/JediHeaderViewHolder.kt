package com.ss.android.ugc.aweme.choosemusic.domino.base

import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder

class JediHeaderViewHolder : MultiTypeViewHolder<Unit>() {
    /**
     * The header has no data to bind, so binding does nothing.
     */
    final override fun bindItem(item: Unit, position: Int) {

    }
}
