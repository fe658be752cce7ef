/*
 * Multi-type RecyclerView adapter that puts an optional header view at position 0 ahead of
 * registry-built rows, on top of the load-more adapter. The registry from getTypeRegistry creates
 * and binds every non-header holder and follows the adapter's attach and detach. Binding goes
 * through the payload overload: the load-more type goes to the base adapter, the header is left
 * unbound, and other rows get their item with the position shifted past the header.
 */
package com.bytedance.android.ec.core.jedi

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRegistry
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar
import com.bytedance.jedi.ext.adapter.multitype.ViewHolderSource

/**
 * A multiple-type adapter class for a [RecyclerView] base on the Multi-type Pattern. The instance
 * of subclass of [MultiTypeRegistry] is used to manage the registered item view types and the
 * relationship between data items and [MultiTypeViewHolder]s.
 */
@SuppressLint("RestrictedApi")
abstract class MultiTypeAdapter<VH : MultiTypeViewHolder<*>, M : MultiTypeRegistry<VH>> :
    LoadMoreRecyclerViewAdapter(), ViewHolderSource<VH, M> {
    var headerView: View? = null
        set(value) {
            field = value
        }

    /**
     * Either 0 or 1; subtracted from adapter positions to get data positions.
     */
    val headerCount: Int
        get() = if (headerView == null) 0 else 1

    // The header uses the view type Int.MAX_VALUE
    final override fun getBasicItemViewType(position: Int): Int {
        // With a header, position 0 gets the header type; every other basic row reports type 0.
        if (position < headerCount) {
            return Int.MAX_VALUE
        }
        return 0
    }

    @CallSuper
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        getTypeRegistry().onAttachedToRecyclerView(recyclerView)
    }

    final override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int)
        : RecyclerView.ViewHolder = if (viewType == Int.MAX_VALUE) {
        // Requires headerView to be set whenever the header type is requested.
        JediHeaderViewHolder(headerView!!)
    } else {
        getTypeRegistry().createViewHolder(parent, viewType)
    }

    final override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder,
                                        position: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                        position: Int, payloads: MutableList<Any>) {
        // Int.MIN_VALUE is the load-more item, bound by the base adapter
        if (getItemViewType(position) == Int.MIN_VALUE) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if (getItemViewType(position) != Int.MAX_VALUE) {
            // getItem takes the adapter position, but the registry gets the position minus
            // headerCount, e.g. adapter position 3 with a header binds at 2.
            getTypeRegistry().bindViewHolder<VH, Any?>(holder as VH,
                getItem(position, true), position - headerCount, payloads)
        }
    }

    @CallSuper
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        getTypeRegistry().onDetachedFromRecyclerView(recyclerView)
    }

    protected abstract fun getItem(position: Int, checkBounds: Boolean): Any?

    protected abstract fun registerTypes(registry: TypeRegistrar<VH>)

    companion object


}
