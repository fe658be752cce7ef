/*
 * Holds a decorator's holder, enabled flag and optional holder factory, and subclasses supply
 * hasFactory, which decides itemCount.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDecorator() : Decorator {
    override var holder: RecyclerView.ViewHolder? = null
        set(value) {
            field = value
            // This keeps the cached itemView in step with holder, and setting holder to null
            // clears it too.
            itemView = field?.itemView
        }

    var factory: ((ViewGroup) -> RecyclerView.ViewHolder)? = null

    override var enabled = false

    private var itemView: View? = null

    open val itemCount: Int
        get() = if (hasFactory) 1 else 0
}
