/*
 * Wraps a delegate adapter with a load-more footer whose look follows a LoadMoreState. The footer
 * is an IsEmptyProperty that maps LOADING, EMPTY and ERROR to their actions and starts in NONE.
 * The ERROR action routes a retry click through ErrorViewBinder to the HeaderModel callback.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R

import com.ss.android.ugc.tools.view.widget.state.EmptyStateAction
import com.ss.android.ugc.tools.view.widget.state.ErrorAction
import com.ss.android.ugc.tools.view.widget.state.IsEmptyProperty
import com.ss.android.ugc.tools.view.widget.state.LoadMoreState
import com.ss.android.ugc.tools.view.widget.state.LoadingStateAction
import com.ss.android.ugc.tools.view.widget.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.tools.view.widget.adapter.SimpleViewHolder

internal class LoadMoreAdapter(
        private val data: HeaderModel,
        delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : LoadMoreRecyclerViewAdapter(delegate) {
    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SimpleViewHolder(
                IsEmptyProperty(parent.context, mapOf(
                        LoadMoreState.LOADING to LoadingStateAction,
                        LoadMoreState.EMPTY to EmptyStateAction(null),
                        LoadMoreState.ERROR to ErrorAction(ErrorViewBinder(data))
                ), LoadMoreState.NONE).apply {
                    // The footer spans the full width, with its height taken from the x16
                    // dimension resource.
                    layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            parent.context.resources.getDimensionPixelSize(R.dimen.x16)
                    )
                })
    }

    /**
     * Binding only pushes the new state onto the footer; a holder whose item view is not an
     * IsEmptyProperty is left untouched.
     */
    override fun bindLoadMoreViewHolder(holder: RecyclerView.ViewHolder, loadMoreState: LoadMoreState) {
        (holder.itemView as? IsEmptyProperty)?.state = loadMoreState
    }
}
