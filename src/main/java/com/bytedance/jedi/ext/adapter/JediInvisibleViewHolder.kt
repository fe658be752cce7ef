/*
 * A view holder over a bare empty View that binds nothing for any item.
 */
package com.bytedance.jedi.ext.adapter

import android.view.View
import android.view.ViewGroup

internal class JediInvisibleViewHolder(parent: ViewGroup)
    : JediSimpleViewHolder<Any>(View(parent.context)) {
    override fun bindItem(item: Any) {
    }
}
