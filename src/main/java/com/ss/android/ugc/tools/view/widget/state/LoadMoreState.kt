package com.ss.android.ugc.tools.view.widget.state

/** Where loading the next page stands: nothing asked yet, loading, no more, or failed. */
enum class LoadMoreState {
    NONE, LOADING, EMPTY, ERROR
}

/** Something that shows the state of its loading. */
interface StatefulLoader<T> {
    fun setState(state: T)
}
