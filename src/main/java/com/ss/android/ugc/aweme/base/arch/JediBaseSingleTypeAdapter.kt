package com.ss.android.ugc.aweme.base.arch

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.DiffableList
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.ListDiffer
import com.bytedance.jedi.arch.ext.list.differ.toDifferConfig
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.multitype.FixedListUpdateCallback

/**
 * A list of one row type: the rows onCreateViewHolder(parent) makes show the list last handed
 * over (updateList / onResult), diffed with [diffCallback].
 */
abstract class JediBaseSingleTypeAdapter<T : Any>(
    parent: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<T>,
    differContext: DifferContext? = null
) : JediBaseRawAdapter<JediViewHolder<out f, T>>(parent), DiffableList<T> {

    override val differ = ListDiffer(FixedListUpdateCallback(this), diffCallback.toDifferConfig(), differContext)

    init {
        @Suppress("UNCHECKED_CAST")
        jediAdapter.register(0) { onCreateViewHolder(it) as JediViewHolder<out f, T> }
    }

    open fun onCreateViewHolder(parent: ViewGroup): JediViewHolder<out JediStore, T> = createViewHolder(parent)

    /** The row for [group], for adapters that give their rows under this name. */
    open fun createViewHolder(group: ViewGroup): JediViewHolder<out f, T> =
            throw IllegalStateException("${javaClass.name} makes no rows")

    /** Shows [list] in place of the rows shown so far. */
    fun onResult(list: List<T>) = updateList(list)

    override fun getItem(position: Int): Any? = differ.getItem(position)

    override fun getBasicItemCount() = differ.count()
}
