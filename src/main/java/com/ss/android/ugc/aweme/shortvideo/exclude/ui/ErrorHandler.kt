/*
 * When a load-more request fails, the adapter's footer goes back to its pull-up-to-load-more
 * state.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

class ErrorHandler(private val fragment: ExcludeListFragment) : ((Throwable) -> Unit) {
    override fun invoke(p1: Throwable) {
        fragment.adapter.showPullUpLoadMore()
    }
}
