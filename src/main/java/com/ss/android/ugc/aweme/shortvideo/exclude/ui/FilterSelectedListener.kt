/*
 * Reacts to a tab choice in the filter view. It stores the type, reloads through loadData, sets
 * the load-more footer from that tab's paging state and scrolls the list back to the top.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R

class FilterSelectedListener(private val fragment: ExcludeListFragment) : ((Int) -> Unit) {
    override fun invoke(type: Int) {
        fragment.filterType = type
        fragment.loadData()
        // These paging flags are read right after loadData is called, as the model holds them at
        // that moment.
        val model = ExcludeListFragment.getExcludeListViewModel(fragment)
        // Paging state of the selected tab decides the load-more footer
        val hasMore = when (type) {
            // Tab 0 uses the model's overall hasMore; any type outside 0 to 3 counts as having no
            // more pages.
            0 -> {
                model.hasMore
            }
            1 -> {
                model.followersPager.hasMore
            }
            2 -> {
                model.followingPager.hasMore
            }
            3 -> {
                model.recommendedPager.hasMore
            }
            else -> false
        }

        if (hasMore) {
            fragment.adapter.resetLoadMoreState()
        } else {
            fragment.adapter.showLoadMoreEmpty()
        }

        fragment.requireView().findViewById<RecyclerView>(R.id.rv_exclude_list).scrollToPosition(0)
    }
}
