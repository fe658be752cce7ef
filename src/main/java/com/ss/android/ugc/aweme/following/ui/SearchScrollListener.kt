/*
 * Links scrolling of a RecyclerView to search editing. Each scroll-state change reads the view
 * model's search state: state 1 drops back to 0, while state 2 hides the cursor, clears focus and
 * closes the keyboard. State 0, or any other value, does nothing.
 */
package com.ss.android.ugc.aweme.following.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.ui.UiUtils

internal class SearchScrollListener(private val fragment: FollowingRelationFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(recyclerView, newState),
                this, redirectTarget, false, 110201
            ).isSupported
        )
            return
        // newState is never checked, so this runs on every transition (idle, dragging or
        // settling), and one fling can reach this block several times.
        fragment.withState(fragment.viewModel()) { state ->
            if (PatchProxy.proxy(arrayOf(state), this, redirectTarget, false, 110200).isSupported)
                return@withState
            when {
                // Only the state is reset here; the field's cursor and the keyboard are not
                // touched in this branch.
                state.searchState == 1 -> fragment.viewModel().updateSearchState(0)
                state.searchState == 2 -> {
                    (fragment.findCachedViewById(R.id.et_search_kw) as DmtEditText).isCursorVisible = false
                    (fragment.findCachedViewById(R.id.et_search_kw) as DmtEditText).clearFocus()
                    UiUtils.hideKeyboard(fragment.activity, fragment.findCachedViewById(R.id.et_search_kw) as DmtEditText)
                }
            }
        }
    }

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}
