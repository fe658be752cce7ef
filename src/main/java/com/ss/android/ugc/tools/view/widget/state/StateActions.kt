package com.ss.android.ugc.tools.view.widget.state

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R

/** The footer's spinner while the next page loads. */
object LoadingStateAction : (ViewGroup) -> View {
    override fun invoke(group: ViewGroup): View = group.createLoadingView()
}

/** What the footer shows when there is no more: the empty view that [binder] fills, or nothing without one. */
class EmptyStateAction(private val binder: ((TextView, TextView) -> Unit)?) : (ViewGroup) -> View {
    override fun invoke(group: ViewGroup): View = binder?.let { group.createEmptyView(it) } ?: View(group.context)
}

/** The footer's failed-load text, which [binder] sets up (its tap retries). */
class ErrorAction(private val binder: (TextView) -> Unit) : (ViewGroup) -> View {
    override fun invoke(group: ViewGroup): View = TextView(group.context).apply {
        setText(R.string.jedi_list_retry)
        binder(this)
    }
}

/** A view that shows, for its [state], the view that the state's action makes; a state with no action shows nothing. */
class IsEmptyProperty(
    context: Context,
    private val actions: Map<LoadMoreState, (ViewGroup) -> View>,
    initial: LoadMoreState
) : FrameLayout(context) {
    var state: LoadMoreState = initial
        set(value) {
            if (field == value && childCount > 0) return
            field = value
            show(value)
        }

    init {
        show(initial)
    }

    private fun show(state: LoadMoreState) {
        removeAllViews()
        actions[state]?.let { addView(it(this)) }
    }
}
