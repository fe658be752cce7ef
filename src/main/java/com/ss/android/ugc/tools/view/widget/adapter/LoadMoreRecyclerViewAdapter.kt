/*
 * Adds a load-more footer on top of FooterRecyclerViewAdapter. Subclasses create and bind the
 * footer view from the current LoadMoreState. Binding the footer while the state is NONE fires
 * callback to ask for more items, and setState rebinds the footer.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.view.widget.state.LoadMoreState
import com.ss.android.ugc.tools.view.widget.state.StatefulLoader

abstract class LoadMoreRecyclerViewAdapter(
    delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    hasIndeterminateFooter: Boolean = true
) : FooterRecyclerViewAdapter(delegate, hasIndeterminateFooter), StatefulLoader<LoadMoreState> {

    @JvmField
    var state: LoadMoreState = LoadMoreState.NONE

    var callback: (() -> Unit)? = null

    final override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        bindLoadMoreViewHolder(holder, state)
        // Posted rather than run inline, so a callback that changes state and notifies the adapter
        // runs after the current bind. State is read when the post runs, and each bind while it
        // stays NONE posts another call.
        holder.itemView.post {
            with(callback) {
                if(this != null) {
                    if(state == LoadMoreState.NONE) {
                        this.invoke()
                    }
                }
            }

        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return onCreateFooterViewHolder(parent)
    }

    protected abstract fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    protected abstract fun bindLoadMoreViewHolder(holder: RecyclerView.ViewHolder, state: LoadMoreState)

    final override fun setState(state: LoadMoreState) {
        this.state = state
        // Treats the last adapter position as the footer; assigning the state field directly skips
        // this refresh.
        notifyItemChanged(itemCount - 1)
    }
}
