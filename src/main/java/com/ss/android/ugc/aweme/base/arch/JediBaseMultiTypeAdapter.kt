package com.ss.android.ugc.aweme.base.arch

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
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar

/**
 * A list of several row types: a subclass registers a factory for each view type
 * ([registerViewTypes]) and tells each position's type (getBasicItemViewType); the rows show the
 * list last handed over (updateList), diffed with [diffCallback]. The rows start after
 * [getHeaderCount] header rows, none here.
 */
abstract class JediBaseMultiTypeAdapter<T : Any>(
    parent: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<T>,
    differContext: DifferContext? = null
) : JediBaseRawAdapter<JediViewHolder<out f, *>>(parent), DiffableList<T> {
    override val differ = ListDiffer(FixedListUpdateCallback(this), diffCallback.toDifferConfig(), differContext)

    init {
        @Suppress("UNCHECKED_CAST")
        registerViewTypes(jediAdapter as TypeRegistrar<JediViewHolder<out JediStore, *>>)
    }

    abstract fun registerViewTypes(registry: TypeRegistrar<JediViewHolder<out JediStore, *>>)

    open fun getHeaderCount(): Int = 0

    abstract override fun getBasicItemViewType(position: Int): Int

    override fun getItem(position: Int): Any? = differ.getItem(position)

    override fun getBasicItemCount() = differ.count()
}
