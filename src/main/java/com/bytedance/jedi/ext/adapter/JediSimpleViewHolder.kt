/*
 * Every payload bind goes to bindItem with the current item and position. The default bindItem
 * drops the position and payloads and does a full bind.
 */
package com.bytedance.jedi.ext.adapter

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.jedi.arch.FactoryProvider

abstract class JediSimpleViewHolder<ITEM>(view: View)
    : JediViewHolder<JediSimpleViewHolder<ITEM>, ITEM>(view), FactoryProvider<ViewModelProvider.Factory> {
    override val factory: ViewModelProvider.Factory = DefaultFactories.viewModelFactory

    final override fun bindPayloads(payloads: MutableList<Any>) {
        bindItem(getItem(), itemPosition, payloads)
    }

    /** A full bind of [item]; by default the app's rows do it in [bind]. */
    protected open fun bindItem(item: ITEM) = bind(item)

    /**
     * Empty by default, so a subclass that overrides neither bind nor bindItem draws nothing.
     */
    protected open fun bind(item: ITEM) {}
    protected open fun bindItem(item: ITEM, position: Int, payloads: List<Any>) {
        bindItem(item)
    }
}
