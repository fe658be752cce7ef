package com.bytedance.android.ec.core.jedi

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.DiffableList
import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.ListDiffer
import com.bytedance.jedi.arch.ext.list.differ.toDifferConfig
import com.bytedance.jedi.arch.ext.list.differ.toDifferContext
import com.bytedance.jedi.ext.adapter.JediListUpdateCallback
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar

/**
 * The convenient adapter class for the RecyclerView to show a single-type list.
 */
@SuppressLint("RestrictedApi")
abstract class JediBaseSingleTypeAdapter<T : Any> private constructor(
    parent: LifecycleOwner,
    diffContext: DifferContext?,
    config: DifferConfig<T>
) : JediBaseRawAdapter<JediViewHolder<out JediStore, T>>(parent), DiffableList<T> {

    /**
     * The secondary constructor which uses [DiffUtil] to calculate diffs between list items.
     *
     * @param parent the parent lifecycle owner which can be a activity or a fragment
     * @param diffCallback the diff util callback
     * @param diffDispatcher the diff result dispatcher. See [DifferContext]
     */
    constructor(
        parent: LifecycleOwner,
        diffCallback: DiffUtil.ItemCallback<T>,
        diffDispatcher: DifferContext.Dispatcher? = null
    ) : this(
        parent,
        diffDispatcher?.toDifferContext(),
        diffCallback.toDifferConfig()
    )

    override val differ = ListDiffer(
        updateCallback = JediListUpdateCallback(this) { it + headerCount },
        config = config,
        context = diffContext
    )

    abstract fun createViewHolder(parent: ViewGroup): JediViewHolder<out JediStore, T>

    @CallSuper
    override fun getItem(position: Int, checkBounds: Boolean): T {
        // Adapter positions are shifted back by the header count before reading the differ; bounds
        // are always checked, whatever checkBounds says.
        return differ.get(position - headerCount, true)
    }

    override fun registerTypes(registry: TypeRegistrar<JediViewHolder<out JediStore, T>>) {
        // Every item uses view type 0, the type getBasicItemViewType gives each non-header row.
        registry.register(0) { createViewHolder(it) }
    }

    /**
     * Counts list items plus the header, if any.
     */
    val totalCount: Int
        get() = differ.size + headerCount

    override fun getBasicItemCount(): Int = totalCount

    @CallSuper
    override fun getItemCount(): Int {
        return super.getItemCount()
    }


}
