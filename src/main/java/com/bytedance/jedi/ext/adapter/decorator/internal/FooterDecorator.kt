/*
 * A footer decorator with a fixed view type that builds its holder from factory and remembers it
 * as holder.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FooterDecorator : BaseDecorator() {
    override var type: Int = 16187392

    override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // factory must be set (see hasFactory), or the !! throws.
        return factory!!.invoke(parent).apply {
            holder = this
        }
    }

    override val hasFactory: Boolean
        get() = factory != null
}
