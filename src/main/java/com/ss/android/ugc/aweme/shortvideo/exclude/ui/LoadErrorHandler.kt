/*
 * Error handler for a full load. With no selected users it shows the full-screen network error;
 * otherwise it keeps the list and shows the footer error.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.bytedance.common.utility.collection.CollectionUtils

class LoadErrorHandler(private val fragment: ExcludeListFragment) : ((Throwable) -> Unit) {
    override fun invoke(p1: Throwable) {
        if (CollectionUtils.isEmpty((ExcludeListFragment.getExcludeListViewModel(fragment)).selectedUsers)) {
            fragment.showFullStatusView()
        } else {
            fragment.hideCenterStatusView()
            fragment.adapter.showLoadMoreError()
        }
    }
}
