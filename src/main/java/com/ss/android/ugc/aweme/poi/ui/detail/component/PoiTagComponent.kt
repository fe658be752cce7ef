package com.ss.android.ugc.aweme.poi.ui.detail.component

import android.content.Context
import com.ss.android.ugc.aweme.widget.flowlayout.TagFlowLayout

/** The tags of a place's detail page, each a text in a flow layout. */
class PoiTagComponent(val context: Context, private val tagLayout: TagFlowLayout) {
    fun bind(tags: List<String>) {
        tagLayout.adapter = TagTextAdapter(this, tagLayout, tags, tags)
    }
}
