package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Simple decorator class for adding more feature on recycler view.
 */
interface Decorator {
    var enabled: Boolean

    var holder: RecyclerView.ViewHolder?

    var type: Int

    val hasFactory: Boolean

    fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
