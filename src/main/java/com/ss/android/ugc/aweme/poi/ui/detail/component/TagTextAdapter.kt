/*
 * Tag adapter for a TagFlowLayout that draws each string as a TextView inflated from
 * poi_tag_recover. The base TagAdapter receives tagList. getView inflates with the owner
 * component's context, uses tagLayout as the parent for layout params, and only sets the text to
 * the item passed in.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.widget.flowlayout.FlowLayout
import com.ss.android.ugc.aweme.widget.flowlayout.TagAdapter
import com.ss.android.ugc.aweme.widget.flowlayout.TagFlowLayout

class TagTextAdapter(
    private val owner: PoiTagComponent,
    private val tagLayout: TagFlowLayout,
    private val tags: List<String>,
    tagList: List<String>
) : TagAdapter<String>(tagList) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun getView(parent: FlowLayout, position: Int, o: String): View {
        val proxy = PatchProxy.proxy(arrayOf<Any>(parent, Integer.valueOf(position), o), this, quickRedirect, false, 153167)
        return if (proxy.isSupported) {
            proxy.result as View
        } else (LayoutInflater.from(owner.context).inflate(R.layout.poi_tag_recover, tagLayout, false) as TextView).apply {
            text = o
        }
    }
}
