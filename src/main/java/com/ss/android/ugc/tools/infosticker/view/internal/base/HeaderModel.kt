package com.ss.android.ugc.tools.infosticker.view.internal.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A list page of the info-sticker panel: [list] shows [delegate]'s rows over a load-more footer,
 * whose idle state asks [callback] for the next page; [states] holds the shown rows' states.
 */
internal open class HeaderModel(list: RecyclerView, delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
    interface Callback {
        fun loadMore()
    }

    var callback: Callback? = null

    var loadMoreAdapter: LoadMoreAdapter? = LoadMoreAdapter(this, delegate).also {
        it.callback = LoadMoreTriggerReference(this)
        list.adapter = it
    }

    var states: Map<*, *> = emptyMap<Any, Any>()
        private set

    fun showStates(states: Map<*, *>) {
        this.states = states
        loadMoreAdapter?.notifyDataSetChanged()
    }
}
