/*
 * View holder for a header row that carries no data, so binding does nothing.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.base

import android.view.View
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder

class JediHeaderViewHolder(itemView: View) : MultiTypeViewHolder<Unit>(itemView) {
    final override fun bindItem(item: Unit, position: Int) {

    }
}
