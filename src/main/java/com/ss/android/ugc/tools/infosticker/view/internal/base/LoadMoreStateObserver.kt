/*
 * Lifecycle observer that passes each non-null LoadMoreState to the owner's load-more adapter;
 * nulls and a missing adapter are ignored.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import androidx.lifecycle.Observer

import com.ss.android.ugc.tools.view.widget.state.LoadMoreState

internal class LoadMoreStateObserver(private val owner: HeaderModel) : Observer<LoadMoreState?> {
    override fun onChanged(t: LoadMoreState?) {
        t?.let {
            owner.loadMoreAdapter?.setState(it)
        }
    }
}
